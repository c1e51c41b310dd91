/*
 * Adds OrderDetailsViewModel's class key to the activity-retained key set, which marks the class
 * as one that Hilt's ViewModel factory may create. The boolean value exists only so the map entry
 * has a value.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class OrderDetailsViewModel_HiltModules$KeyModule {
  private OrderDetailsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(OrderDetailsViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
