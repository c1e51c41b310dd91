package com.dravibex.fiverse.feature_orders.presentation.orders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module installed in the view model component; it declares no bindings.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class OrderViewModel_HiltModules$BindsModule {
}
