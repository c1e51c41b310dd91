/*
 * Exposes the key module's provide method as a Dagger factory of Boolean. The factory holds no
 * state, so create always returns one shared instance.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class XfeFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The constant true from provide is autoboxed to Boolean here.
    return provide();
  }

  public static XfeFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return XfeFeedbackViewModel_HiltModules$KeyModule.provide();
  }

  // Because INSTANCE sits in a nested class, the JVM initializes it only when create first touches
  // it.
  public abstract static class InstanceHolder {
    public static final XfeFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XfeFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
