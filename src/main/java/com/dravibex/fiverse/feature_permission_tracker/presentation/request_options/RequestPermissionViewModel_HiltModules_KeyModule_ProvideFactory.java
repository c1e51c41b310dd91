/*
 * Dagger factory for RequestPermissionViewModel's key-module binding, tagged for Hilt's view-model
 * key set. get() boxes provide(), which returns
 * RequestPermissionViewModel_HiltModules$KeyModule.provide(). That method always returns true, so
 * every get() yields Boolean.TRUE.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.request_options;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RequestPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestPermissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestPermissionViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * Loaded on the first create() call, which gives one lazily built instance shared by all
   * callers.
   */
  private static final class InstanceHolder {
    static final RequestPermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
