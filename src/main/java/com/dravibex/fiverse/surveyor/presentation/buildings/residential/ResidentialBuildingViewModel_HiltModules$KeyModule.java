/*
 * Registers ResidentialBuildingViewModel's class in the ViewModel key set of the activity-retained
 * component; only the key matters, the value is the constant true.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class ResidentialBuildingViewModel_HiltModules$KeyModule {
  private ResidentialBuildingViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(ResidentialBuildingViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
