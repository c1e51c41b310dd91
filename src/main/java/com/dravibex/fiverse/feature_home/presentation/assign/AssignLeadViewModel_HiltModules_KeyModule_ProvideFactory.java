/*
 * Supplies the key-set entry from AssignLeadViewModel_HiltModules$KeyModule. get and the static
 * provide both delegate to KeyModule.provide, so the value is always true. create returns one
 * shared instance.
 */
package com.dravibex.fiverse.feature_home.presentation.assign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AssignLeadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssignLeadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssignLeadViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE when create first touches this class, and builds it only
   * once.
   */
  public abstract static class InstanceHolder {
    public static final AssignLeadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssignLeadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
