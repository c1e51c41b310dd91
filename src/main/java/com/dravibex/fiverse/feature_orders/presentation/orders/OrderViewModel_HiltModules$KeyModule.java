/*
 * Adds OrderViewModel's class key to Hilt's view model key set in the activity retained component,
 * marking the class as one Hilt can supply.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class OrderViewModel_HiltModules$KeyModule {
  private OrderViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(OrderViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
