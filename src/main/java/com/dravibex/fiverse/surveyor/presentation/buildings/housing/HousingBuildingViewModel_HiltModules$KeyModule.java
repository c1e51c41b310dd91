package com.dravibex.fiverse.surveyor.presentation.buildings.housing;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Empty module in ActivityRetainedComponent. It declares no bindings of its own.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class HousingBuildingViewModel_HiltModules$KeyModule {
}
