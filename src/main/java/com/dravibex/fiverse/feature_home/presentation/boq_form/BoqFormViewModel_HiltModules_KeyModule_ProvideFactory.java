/*
 * Supplies KeyModule's key-set entry as a Factory of Boolean. Both get and the static provide
 * delegate to KeyModule.provide, so every call yields true.
 */
package com.dravibex.fiverse.feature_home.presentation.boq_form;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BoqFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BoqFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance rather than building a new factory, since the factory keeps no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BoqFormViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * The nested holder class makes Java create INSTANCE when create first touches it.
   */
  public abstract static class InstanceHolder {
    public static final BoqFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoqFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
