/*
 * Dagger factory for HousePinViewModel's key-set marker. get and provide both defer to the key
 * module and return true, while create returns one shared factory instance rather than a new one.
 */
package com.dravibex.fiverse.surveyor.presentation.house_pin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HousePinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HousePinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HousePinViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * Holder class, so the JVM builds INSTANCE once, on the first create call.
   */
  public abstract static class InstanceHolder {
    public static final HousePinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HousePinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
