/*
 * Dagger factory for the Boolean entry that puts SearchViewModel into Hilt's view model key set;
 * get and the static provide both return SearchViewModel_HiltModules$KeyModule.provide().
 */
package com.dravibex.fiverse.feature_search.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and class initialization
   * runs once across threads, so create always returns the same factory.
   */
  private static final class InstanceHolder {
    static final SearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
