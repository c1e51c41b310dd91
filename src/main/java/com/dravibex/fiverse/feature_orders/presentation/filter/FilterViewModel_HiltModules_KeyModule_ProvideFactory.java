/*
 * Dagger factory for the provide binding of FilterViewModel's key module, which Hilt gathers into
 * its set of view-model keys. Both get() and the static provide() return whatever
 * FilterViewModel_HiltModules$KeyModule.provide() returns.
 */
package com.dravibex.fiverse.feature_orders.presentation.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilterViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * The holder class loads on the first create() call, so the one stateless instance is built
   * lazily and shared.
   */
  private static final class InstanceHolder {
    static final FilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
