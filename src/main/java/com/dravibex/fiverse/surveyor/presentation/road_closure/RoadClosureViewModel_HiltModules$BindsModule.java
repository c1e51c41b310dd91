/*
 * Module in the view model component that binds RoadClosureViewModel into the Hilt view model map
 * under its class key, so a view model lookup for that class resolves to this binding.
 */
package com.dravibex.fiverse.surveyor.presentation.road_closure;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class RoadClosureViewModel_HiltModules$BindsModule {
  /**
   * The constructor is private because the module exists only for its abstract binding and is
   * never instantiated.
   */
  private RoadClosureViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(RoadClosureViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(RoadClosureViewModel vm);
}
