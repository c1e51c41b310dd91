/*
 * Dagger module in the ViewModel component that adds FilterViewModel to Hilt's ViewModel map under
 * its class.
 */
package com.dravibex.fiverse.feature_orders.presentation.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@InstallIn({ViewModelComponent.class})
@dagger.Module
public abstract class FilterViewModel_HiltModules$BindsModule {
  // The private constructor means the abstract module is only read for its binding and is never
  // instantiated.
  private FilterViewModel_HiltModules$BindsModule() {
  }

  // The binding exposes the injected FilterViewModel itself as the map's ViewModel value, keyed by
  // FilterViewModel's class.
  @Binds
  @IntoMap
  @LazyClassKey(FilterViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(FilterViewModel vm);
}
