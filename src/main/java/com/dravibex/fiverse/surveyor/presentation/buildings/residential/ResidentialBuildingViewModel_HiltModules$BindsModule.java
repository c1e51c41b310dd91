package com.dravibex.fiverse.surveyor.presentation.buildings.residential;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module installed in ViewModelComponent, with no bindings declared.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class ResidentialBuildingViewModel_HiltModules$BindsModule {
}
