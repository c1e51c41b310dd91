/*
 * Marks CommercialBuildingViewModel's class in the Hilt view model key set of the
 * activity-retained component. Only the key carries meaning, so the value is always true.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = CommercialBuildingViewModel.class
)
public final class CommercialBuildingViewModel_HiltModules$KeyModule {
  private CommercialBuildingViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(CommercialBuildingViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
