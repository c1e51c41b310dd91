/*
 * Adds SearchViewModel's class key to Hilt's key set in the activity-retained component. The value
 * true only marks the key as present for Hilt's view-model factory.
 */
package com.dravibex.fiverse.feature_search.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class SearchViewModel_HiltModules$KeyModule {
  private SearchViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(SearchViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
