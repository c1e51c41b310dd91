/*
 * Binds FeasibilityLayerSharedViewModel as a ViewModel into the HiltViewModelMap of
 * ViewModelComponent, keyed by its class through LazyClassKey. The private constructor keeps this
 * abstract module from being instantiated.
 */
package com.dravibex.fiverse.core.presentation.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class FeasibilityLayerSharedViewModel_HiltModules$BindsModule {
  private FeasibilityLayerSharedViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(FeasibilityLayerSharedViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(FeasibilityLayerSharedViewModel vm);
}
