/*
 * Exposes OrderDetailsViewModel_HiltModules$KeyModule.provide() as a Dagger Factory<Boolean>, so
 * the component can read that value when it assembles the view model key set. A single shared
 * instance serves every create() call.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on its first access, so the instance is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderDetailsViewModel_HiltModules$KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
