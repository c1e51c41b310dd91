/*
 * Dagger factory for the key-set entry; every call delegates to the KeyModule provide method,
 * which returns true.
 */
package com.dravibex.fiverse.feature_home.presentation.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeFragmentViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * Holds the shared stateless factory; because the class is nested, INSTANCE is not created until
   * create() first touches it, following Java class-initialisation rules.
   */
  public abstract static class InstanceHolder {
    public static final HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
