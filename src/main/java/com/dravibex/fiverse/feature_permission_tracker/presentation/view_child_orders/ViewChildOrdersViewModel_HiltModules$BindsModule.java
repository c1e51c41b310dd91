package com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent, but the body is empty and declares no bindings.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewChildOrdersViewModel_HiltModules$BindsModule {
}
