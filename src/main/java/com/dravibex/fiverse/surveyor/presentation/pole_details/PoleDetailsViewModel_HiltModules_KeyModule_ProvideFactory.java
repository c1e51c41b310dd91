/*
 * Factory that supplies the value for the key-set entry by delegating to the module's static
 * provide. It holds no state, so create always returns the single shared instance from
 * InstanceHolder.
 */
package com.dravibex.fiverse.surveyor.presentation.pole_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PoleDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into a Boolean, as the Factory interface requires.
    return provide();
  }

  public static PoleDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Calls the module directly because its provide method is static, so no module instance is
    // needed.
    return PoleDetailsViewModel_HiltModules$KeyModule.provide();
  }

  // Holds the shared factory instance, created on first use.
  public abstract static class InstanceHolder {
    /**
     * The JVM initializes this field when InstanceHolder is first accessed, and class
     * initialization runs once even when several threads get there at the same time.
     */
    public static final PoleDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PoleDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
