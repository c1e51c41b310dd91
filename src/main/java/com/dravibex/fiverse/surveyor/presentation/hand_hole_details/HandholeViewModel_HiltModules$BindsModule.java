/*
 * Registers HandholeViewModel in Hilt's view-model map inside the ViewModelComponent, keyed lazily
 * by its class, so the Hilt view-model factory can look it up and build it by class.
 */
package com.dravibex.fiverse.surveyor.presentation.hand_hole_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@InstallIn(ViewModelComponent.class)
@dagger.Module
public abstract class HandholeViewModel_HiltModules$BindsModule {
  private HandholeViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(HandholeViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(HandholeViewModel vm);
}
