package com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in ActivityRetainedComponent, not ViewModelComponent. It declares no bindings itself.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class ViewChildOrdersViewModel_HiltModules$KeyModule {
}
