package com.dravibex.fiverse.surveyor.presentation.hand_hole_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * An empty module installed in ActivityRetainedComponent, which outlives configuration changes.
 */
@InstallIn(ActivityRetainedComponent.class)
@dagger.Module
public abstract class HandholeViewModel_HiltModules$KeyModule {
}
