/*
 * Puts CommercialBuildingViewModel into the Hilt view model map of the view model component, keyed
 * lazily by its class, so a factory can look it up by class. The method is abstract, so this
 * module creates no instance itself.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ViewModelComponent.class)
@OriginatingElement(
    topLevelClass = CommercialBuildingViewModel.class
)
public abstract class CommercialBuildingViewModel_HiltModules$BindsModule {
  private CommercialBuildingViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(CommercialBuildingViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(CommercialBuildingViewModel vm);
}
