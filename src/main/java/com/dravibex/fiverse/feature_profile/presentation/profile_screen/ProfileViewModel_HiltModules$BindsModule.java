/*
 * Binds ProfileViewModel into Hilt's view-model map within the ViewModel component, keyed by its
 * class, so Hilt's factory can return it as a plain ViewModel. The private constructor stops the
 * module from being instantiated.
 */
package com.dravibex.fiverse.feature_profile.presentation.profile_screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class ProfileViewModel_HiltModules$BindsModule {
  private ProfileViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(ProfileViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(ProfileViewModel vm);
}
