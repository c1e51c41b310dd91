/*
 * Module in the view model component that binds PoleDetailsViewModel into the Hilt view model map
 * under its class key, so a view model lookup for that class resolves to this binding.
 */
package com.dravibex.fiverse.surveyor.presentation.pole_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class PoleDetailsViewModel_HiltModules$BindsModule {
  /**
   * A private constructor, because the module is only read for its abstract binding and is never
   * instantiated.
   */
  private PoleDetailsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(PoleDetailsViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(PoleDetailsViewModel vm);
}
