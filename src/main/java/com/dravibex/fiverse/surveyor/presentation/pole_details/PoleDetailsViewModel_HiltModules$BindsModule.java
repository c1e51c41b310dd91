package com.dravibex.fiverse.surveyor.presentation.pole_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in the view model component. It declares no bindings.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class PoleDetailsViewModel_HiltModules$BindsModule {
}
