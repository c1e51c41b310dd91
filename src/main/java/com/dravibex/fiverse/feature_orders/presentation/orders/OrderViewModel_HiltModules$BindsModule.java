/*
 * Registers OrderViewModel in Hilt's view model map under its class key, within the view model
 * component, so Hilt's factory can construct it on request.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class OrderViewModel_HiltModules$BindsModule {
  private OrderViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(OrderViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(OrderViewModel vm);
}
