/*
 * Dagger factory for the submit-order key-set entry: get and the static provide both return the
 * module's constant, and create hands out one shared instance.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SubmitOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmitOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmitOrderViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * The holder class is initialised on the first create call, so the single instance is built
   * lazily and exactly once under the JVM's class-initialisation rules.
   */
  private static final class InstanceHolder {
    static final SubmitOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmitOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
