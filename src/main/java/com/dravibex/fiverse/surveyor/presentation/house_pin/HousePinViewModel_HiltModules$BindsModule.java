/*
 * Puts HousePinViewModel into Hilt's view-model map within the ViewModelComponent, using a lazy
 * class key, so Hilt's view-model factory can find and build it by class.
 */
package com.dravibex.fiverse.surveyor.presentation.house_pin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@InstallIn(ViewModelComponent.class)
@dagger.Module
public abstract class HousePinViewModel_HiltModules$BindsModule {
  private HousePinViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(HousePinViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(HousePinViewModel vm);
}
