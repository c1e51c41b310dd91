package com.dravibex.fiverse.feature_orders.presentation.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in ActivityRetainedComponent, this module declares no bindings of its own.
 */
@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class FilterViewModel_HiltModules$KeyModule {
}
