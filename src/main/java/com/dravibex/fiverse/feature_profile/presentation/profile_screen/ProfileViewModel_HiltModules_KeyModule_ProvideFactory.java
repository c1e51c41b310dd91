/*
 * Dagger factory for the Boolean entry that puts ProfileViewModel into Hilt's view model key set;
 * get and the static provide both return ProfileViewModel_HiltModules$KeyModule.provide().
 */
package com.dravibex.fiverse.feature_profile.presentation.profile_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileViewModel_HiltModules$KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and class initialization
   * runs once across threads, so every create call returns the same factory.
   */
  private static final class InstanceHolder {
    static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
