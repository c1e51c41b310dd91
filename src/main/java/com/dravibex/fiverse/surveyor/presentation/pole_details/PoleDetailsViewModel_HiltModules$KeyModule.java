package com.dravibex.fiverse.surveyor.presentation.pole_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in the activity-retained component. It declares no bindings.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class PoleDetailsViewModel_HiltModules$KeyModule {
}
