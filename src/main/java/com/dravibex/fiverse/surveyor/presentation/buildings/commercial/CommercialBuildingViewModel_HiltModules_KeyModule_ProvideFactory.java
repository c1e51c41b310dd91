/*
 * Factory for the key-set entry of CommercialBuildingViewModel: get and the static provide both
 * forward to the key module, which returns true. Holding no state, it hands out one shared
 * instance from create.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CommercialBuildingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommercialBuildingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommercialBuildingViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first create call.
   */
  private static final class InstanceHolder {
    static final CommercialBuildingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommercialBuildingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
