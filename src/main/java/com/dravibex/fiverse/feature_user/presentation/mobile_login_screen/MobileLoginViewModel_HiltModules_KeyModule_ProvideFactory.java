/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean> under the KeySet qualifier, with one
 * shared stateless instance.
 */
package com.dravibex.fiverse.feature_user.presentation.mobile_login_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MobileLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always true, because KeyModule.provide returns a constant.
    return provide();
  }

  public static MobileLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MobileLoginViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * INSTANCE is built once by the JVM, when create() first touches this class, without explicit
   * locking.
   */
  public abstract static class InstanceHolder {
    public static final MobileLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MobileLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
