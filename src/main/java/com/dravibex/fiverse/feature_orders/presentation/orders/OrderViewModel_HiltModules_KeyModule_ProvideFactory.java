/*
 * Wraps the key module's provide method as a Dagger factory of Boolean. create returns one shared
 * instance from InstanceHolder, and both get and the static provide forward to
 * OrderViewModel_HiltModules$KeyModule.provide, which returns true.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders;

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
public final class OrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderViewModel_HiltModules$KeyModule.provide();
  }

  // The holder class builds the shared factory when create first touches it, relying on class
  // initialization, which the JVM runs only once.
  public abstract static class InstanceHolder {
    public static final OrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
