/*
 * Exposes the key module's entry as a Factory<Boolean>. get boxes the result of provide, which
 * delegates to FormPicturesViewModel_HiltModules$KeyModule.provide and therefore always yields
 * true.
 */
package com.dravibex.fiverse.surveyor.presentation.form_pictures;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormPicturesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FormPicturesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FormPicturesViewModel_HiltModules$KeyModule.provide();
  }

  // The holder keeps one shared factory, created when create first reads INSTANCE; the factory has
  // no fields, so a single instance serves every caller.
  public abstract static class InstanceHolder {
    public static final FormPicturesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormPicturesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
