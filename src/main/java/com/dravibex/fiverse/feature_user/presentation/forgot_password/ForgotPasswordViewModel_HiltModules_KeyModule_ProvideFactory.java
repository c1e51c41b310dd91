/*
 * Wraps KeyModule.provide as a Dagger Factory<Boolean> carrying the KeySet qualifier, and shares
 * one stateless instance of itself.
 */
package com.dravibex.fiverse.feature_user.presentation.forgot_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always true, since KeyModule.provide returns a constant.
    return provide();
  }

  public static ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForgotPasswordViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE once, on the first call to create(), with no explicit locking.
   */
  public abstract static class InstanceHolder {
    public static final ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
