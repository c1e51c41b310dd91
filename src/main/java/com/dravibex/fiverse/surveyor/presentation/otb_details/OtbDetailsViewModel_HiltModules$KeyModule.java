package com.dravibex.fiverse.surveyor.presentation.otb_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in ActivityRetainedComponent; it declares no bindings.
 */
@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class OtbDetailsViewModel_HiltModules$KeyModule {
}
