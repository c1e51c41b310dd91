/*
 * Registers HousingBuildingViewModel's class in the ViewModel key set of the activity-retained
 * component; only the key matters, the value is the constant true.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.housing;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class HousingBuildingViewModel_HiltModules$KeyModule {
  private HousingBuildingViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(HousingBuildingViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
