package com.dravibex.fiverse.surveyor.presentation.otb_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent; it declares no bindings.
 */
@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class OtbDetailsViewModel_HiltModules$BindsModule {
}
