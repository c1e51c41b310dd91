package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Empty module installed in ActivityRetainedComponent that declares no bindings here.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class XfeFiltersViewModel_HiltModules$KeyModule {
}
