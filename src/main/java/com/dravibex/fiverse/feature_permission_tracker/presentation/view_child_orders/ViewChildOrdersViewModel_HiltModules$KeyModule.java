/*
 * Adds ViewChildOrdersViewModel's class key to the HiltViewModelMap key set in the
 * ActivityRetainedComponent. This marks it as a view model Hilt may create; the matching instance
 * binding is in the ViewModelComponent module.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class ViewChildOrdersViewModel_HiltModules$KeyModule {
  private ViewChildOrdersViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(ViewChildOrdersViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // The Boolean value carries no information; only the presence of the class key in the set
    // matters.
    return true;
  }
}
