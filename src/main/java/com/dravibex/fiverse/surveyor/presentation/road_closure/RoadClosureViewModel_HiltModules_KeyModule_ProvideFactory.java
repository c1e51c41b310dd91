/*
 * Factory that supplies the value for the key-set entry by delegating to the module's static
 * provide. Because it keeps no state, create always hands back the one shared instance held in
 * InstanceHolder.
 */
package com.dravibex.fiverse.surveyor.presentation.road_closure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RoadClosureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive returned by provide into a Boolean to satisfy the Factory interface.
    return provide();
  }

  public static RoadClosureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Calls the module statically, so no module instance is needed to produce the value.
    return RoadClosureViewModel_HiltModules$KeyModule.provide();
  }

  // Holds the shared factory instance, created on first use.
  public abstract static class InstanceHolder {
    /**
     * The JVM initializes this field when InstanceHolder is first accessed, and class
     * initialization happens only once even if several threads race to it.
     */
    public static final RoadClosureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoadClosureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
