/*
 * Adds XfeFiltersViewModel's class to the Hilt key set held by the ActivityRetainedComponent. The
 * true value is only a marker, since an entry's presence is what registers the class.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class XfeFiltersViewModel_HiltModules$KeyModule {
  private XfeFiltersViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(XfeFiltersViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
