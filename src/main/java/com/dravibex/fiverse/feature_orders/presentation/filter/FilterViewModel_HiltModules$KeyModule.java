/*
 * Dagger module in the activity-retained component that lists FilterViewModel in Hilt's ViewModel
 * key set.
 */
package com.dravibex.fiverse.feature_orders.presentation.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class FilterViewModel_HiltModules$KeyModule {
  private FilterViewModel_HiltModules$KeyModule() {
  }

  // Only the key matters here. The true value marks FilterViewModel's class as present in the
  // key-set map and carries nothing else.
  @Provides
  @IntoMap
  @LazyClassKey(FilterViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
