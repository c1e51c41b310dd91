/*
 * Registers VerifyOtpViewModel in the ViewModel component's map, keyed by its class, so Hilt's
 * factory can create it as a ViewModel.
 */
package com.dravibex.fiverse.feature_user.presentation.verify_otp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@InstallIn({ViewModelComponent.class})
@dagger.Module
public abstract class VerifyOtpViewModel_HiltModules$BindsModule {
  // Private constructor: only the abstract binding is used.
  private VerifyOtpViewModel_HiltModules$BindsModule() {
  }

  // The class-name key defers loading VerifyOtpViewModel until the map is read.
  @Binds
  @IntoMap
  @LazyClassKey(VerifyOtpViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(VerifyOtpViewModel vm);
}
