/*
 * Exposes the KeyModule's constant true as a Dagger Factory of Boolean, tagged with the KeySet
 * qualifier. The get() and provide() methods both end in KeyModule.provide(). The create() method
 * hands out one shared instance.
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
public final class FeasibilityLayerSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeasibilityLayerSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeasibilityLayerSharedViewModel_HiltModules$KeyModule.provide();
  }

  // The holder class is initialized on the first access to INSTANCE, so the factory object is
  // created lazily and once, under the JVM's class-initialization locking.
  public abstract static class InstanceHolder {
    public static final FeasibilityLayerSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeasibilityLayerSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
