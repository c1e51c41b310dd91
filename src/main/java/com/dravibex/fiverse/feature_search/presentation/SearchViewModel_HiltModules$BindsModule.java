/*
 * Binds SearchViewModel into Hilt's view-model map within the ViewModel component, keyed by its
 * class, so Hilt's factory can return it as a plain ViewModel. The private constructor blocks
 * instantiation.
 */
package com.dravibex.fiverse.feature_search.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class SearchViewModel_HiltModules$BindsModule {
  private SearchViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(SearchViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(SearchViewModel vm);
}
