/*
 * Exposes the KeyModule's constant true as a Dagger Factory of Boolean with the KeySet qualifier.
 * The get() method boxes the value from provide(), which delegates to KeyModule.provide().
 */
package com.dravibex.fiverse.core.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@DaggerGenerated
public final class GisLayerSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the single InstanceHolder object every time. The factory has no fields, so every
  // caller sees the same behaviour.
  public static GisLayerSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GisLayerSharedViewModel_HiltModules$KeyModule.provide();
  }

  public abstract static class InstanceHolder {
    public static final GisLayerSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GisLayerSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
