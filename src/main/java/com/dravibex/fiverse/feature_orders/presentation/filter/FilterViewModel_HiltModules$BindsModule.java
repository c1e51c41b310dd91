package com.dravibex.fiverse.feature_orders.presentation.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent, this module declares no bindings of its own.
 */
@InstallIn({ViewModelComponent.class})
@dagger.Module
public abstract class FilterViewModel_HiltModules$BindsModule {
}
