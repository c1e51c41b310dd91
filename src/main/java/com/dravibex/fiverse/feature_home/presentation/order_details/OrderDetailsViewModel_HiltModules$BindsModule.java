/*
 * Registers OrderDetailsViewModel in the ViewModel component's map of ViewModels, under a lazy key
 * for its class. Hilt's ViewModel factory can then build it on request when a screen asks for that
 * class.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class OrderDetailsViewModel_HiltModules$BindsModule {
  private OrderDetailsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(OrderDetailsViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(OrderDetailsViewModel vm);
}
