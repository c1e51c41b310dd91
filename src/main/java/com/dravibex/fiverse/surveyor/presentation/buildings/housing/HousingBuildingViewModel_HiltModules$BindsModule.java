package com.dravibex.fiverse.surveyor.presentation.buildings.housing;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module in ViewModelComponent. It declares no bindings.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class HousingBuildingViewModel_HiltModules$BindsModule {
}
