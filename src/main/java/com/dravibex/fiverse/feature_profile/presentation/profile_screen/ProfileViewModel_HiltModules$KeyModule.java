/*
 * Adds ProfileViewModel's class key to Hilt's key set in the activity-retained component. The
 * value true only marks presence, telling the factory this view model is built by Hilt.
 */
package com.dravibex.fiverse.feature_profile.presentation.profile_screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class ProfileViewModel_HiltModules$KeyModule {
  private ProfileViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(ProfileViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
