package com.dravibex.fiverse.surveyor.presentation.buildings.residential;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Empty module installed in ActivityRetainedComponent, with no bindings declared.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class ResidentialBuildingViewModel_HiltModules$KeyModule {
}
