/*
 * Registers ViewChildOrdersViewModel in the ViewModelComponent as a map entry under the ViewModel
 * type, keyed by its class, so Hilt's view-model lookup can build it by class key.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewChildOrdersViewModel_HiltModules$BindsModule {
  private ViewChildOrdersViewModel_HiltModules$BindsModule() {
  }

  /**
   * Declares the binding only: the concrete view model is exposed as a ViewModel, and the map is
   * marked with the HiltViewModelMap qualifier.
   */
  @Binds
  @IntoMap
  @LazyClassKey(ViewChildOrdersViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(ViewChildOrdersViewModel vm);
}
