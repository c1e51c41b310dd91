package com.dravibex.fiverse.surveyor.presentation.odf_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in ActivityRetainedComponent; it declares no bindings.
 */
@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class OdfFormViewModel_HiltModules$KeyModule {
}
