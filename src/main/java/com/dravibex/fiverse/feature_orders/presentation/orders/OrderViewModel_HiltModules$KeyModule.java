package com.dravibex.fiverse.feature_orders.presentation.orders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Empty module installed in the activity-retained component.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class OrderViewModel_HiltModules$KeyModule {
}
