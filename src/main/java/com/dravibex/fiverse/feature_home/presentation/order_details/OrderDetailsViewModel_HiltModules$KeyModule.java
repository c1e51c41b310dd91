package com.dravibex.fiverse.feature_home.presentation.order_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in ActivityRetainedComponent; it declares no bindings.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class OrderDetailsViewModel_HiltModules$KeyModule {

}
