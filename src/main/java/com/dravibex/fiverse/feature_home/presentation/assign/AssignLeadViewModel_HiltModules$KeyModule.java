package com.dravibex.fiverse.feature_home.presentation.assign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * This module is empty and declares no bindings of its own for ActivityRetainedComponent.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class AssignLeadViewModel_HiltModules$KeyModule {
}
