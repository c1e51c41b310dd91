/*
 * Puts ResidentialBuildingViewModel into Hilt's ViewModel map inside the ViewModel component,
 * keyed lazily by its class, so Hilt's fragment factory can build it on request.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential;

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
public abstract class ResidentialBuildingViewModel_HiltModules$BindsModule {
  private ResidentialBuildingViewModel_HiltModules$BindsModule() {
  }

  /**
   * Declares the mapping only; the instance itself comes from the view model's own binding.
   */
  @Binds
  @IntoMap
  @LazyClassKey(ResidentialBuildingViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(ResidentialBuildingViewModel vm);
}
