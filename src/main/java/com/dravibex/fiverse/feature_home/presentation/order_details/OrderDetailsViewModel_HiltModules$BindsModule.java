package com.dravibex.fiverse.feature_home.presentation.order_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent; it declares no bindings.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class OrderDetailsViewModel_HiltModules$BindsModule {

}
