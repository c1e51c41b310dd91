/*
 * Dagger factory for the KeyModule entry. get and provide forward to
 * SurveyorFragmentViewModel_HiltModules$KeyModule.provide, and create hands out one shared
 * instance.
 */
package com.dravibex.fiverse.surveyor.presentation;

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
    "KotlinInternalInJava"
})
public final class SurveyorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SurveyorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SurveyorFragmentViewModel_HiltModules$KeyModule.provide();
  }

  // Holder-class idiom: INSTANCE is built when create first touches this class, and class
  // initialization makes that creation happen once across threads.
  public abstract static class InstanceHolder {
    public static final SurveyorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SurveyorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
