package com.dravibex.fiverse.surveyor.presentation.house_pin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * An empty module installed in ActivityRetainedComponent, which outlives configuration changes.
 */
@InstallIn(ActivityRetainedComponent.class)
@dagger.Module
public abstract class HousePinViewModel_HiltModules$KeyModule {
}
