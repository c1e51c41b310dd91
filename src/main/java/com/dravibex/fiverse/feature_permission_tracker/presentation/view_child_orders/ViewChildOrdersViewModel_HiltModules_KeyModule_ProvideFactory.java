/*
 * Wraps KeyModule.provide() as a Factory<Boolean> qualified with HiltViewModelMap.KeySet. This
 * lets the key-set entry for ViewChildOrdersViewModel be obtained like any other dependency
 * through a shared, stateless factory.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewChildOrdersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed to Boolean to fit the Factory contract.
    return provide();
  }

  public static ViewChildOrdersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so a single lazily created instance is shared by all callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module method so the entry value is defined in one place.
    return ViewChildOrdersViewModel_HiltModules$KeyModule.provide();
  }

  public abstract static class InstanceHolder {
    public static final ViewChildOrdersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewChildOrdersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
