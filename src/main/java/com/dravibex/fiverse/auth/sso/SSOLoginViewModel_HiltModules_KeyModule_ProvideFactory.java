/*
 * Exposes KeyModule.provide() as a Boolean factory. create() returns a single shared instance,
 * held in a nested holder class.
 */
package com.dravibex.fiverse.auth.sso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SSOLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SSOLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the shared instance is created lazily
    // and exactly once under JVM class-initialization rules.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SSOLoginViewModel_HiltModules$KeyModule.provide();
  }

  public abstract static class InstanceHolder {
    public static final SSOLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SSOLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
