/*
 * Dagger factory for the KeyModule's boolean key entry. It keeps no state, so one shared instance
 * is handed out by create, and get returns the module's constant value boxed as Boolean.
 */
package com.dravibex.fiverse.auth.airtelworld;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@ScopeMetadata
@DaggerGenerated
public final class IntentLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntentLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call; it is created when InstanceHolder is first
    // initialised.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module's static method, so the value stays defined in one place.
    return IntentLoginViewModel_HiltModules$KeyModule.provide();
  }

  // Holder class for the shared instance, which is built when the JVM first initialises this
  // class.
  public abstract static class InstanceHolder {
    public static final IntentLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntentLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
