/*
 * Supplies the boolean from the key module's provide as a Dagger Factory. get returns it boxed,
 * and create hands out one shared instance.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CreatePolygonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreatePolygonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreatePolygonViewModel_HiltModules$KeyModule.provide();
  }

  // Holds the single instance, created when create first touches this nested class. The factory
  // has no fields, so all callers can share it.
  public abstract static class InstanceHolder {
    public static final CreatePolygonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreatePolygonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
