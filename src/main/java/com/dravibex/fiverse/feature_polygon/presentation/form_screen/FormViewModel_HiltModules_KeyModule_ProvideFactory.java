/*
 * Dagger factory for the key-set entry. get, provide and the module method all lead to
 * KeyModule.provide, so every call returns true, and create always hands back the one shared
 * instance.
 */
package com.dravibex.fiverse.feature_polygon.presentation.form_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FormViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    static final FormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
