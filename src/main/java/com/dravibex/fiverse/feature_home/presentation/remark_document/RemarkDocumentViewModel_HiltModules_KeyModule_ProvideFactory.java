/*
 * Wraps RemarkDocumentViewModel_HiltModules$KeyModule.provide() as a Dagger Factory<Boolean>.
 * Since that method returns true, get() yields Boolean.TRUE on every call, and create() hands out
 * one shared instance.
 */
package com.dravibex.fiverse.feature_home.presentation.remark_document;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RemarkDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RemarkDocumentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RemarkDocumentViewModel_HiltModules$KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Kept in a nested holder class so the instance is built on the first create() call, and only
     * once.
     */
    static final RemarkDocumentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemarkDocumentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
