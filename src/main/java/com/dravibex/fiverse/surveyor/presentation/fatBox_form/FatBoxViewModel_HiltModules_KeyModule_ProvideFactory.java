/*
 * Exposes the key module's entry as a Factory<Boolean>. get boxes the result of provide, which
 * delegates to FatBoxViewModel_HiltModules$KeyModule.provide and so always yields true.
 */
package com.dravibex.fiverse.surveyor.presentation.fatBox_form;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FatBoxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FatBoxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FatBoxViewModel_HiltModules$KeyModule.provide();
  }

  // The holder class keeps one shared factory, created when create first reads INSTANCE; the
  // factory has no fields, so one instance serves every caller.
  public abstract static class InstanceHolder {
    public static final FatBoxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FatBoxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
