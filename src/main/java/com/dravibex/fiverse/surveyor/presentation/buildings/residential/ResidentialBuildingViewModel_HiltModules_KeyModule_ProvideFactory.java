/*
 * Factory for the key-set entry: get and provide both return the key module's constant true, and
 * create hands back one shared instance.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ResidentialBuildingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResidentialBuildingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResidentialBuildingViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * Holder loaded on the first create, so INSTANCE is built lazily by class initialization.
   */
  public abstract static class InstanceHolder {
    public static final ResidentialBuildingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResidentialBuildingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
