/*
 * Puts VerifyOtpViewModel's key into the activity-retained key set, marking it as a Hilt ViewModel
 * ahead of the ViewModel component.
 */
package com.dravibex.fiverse.feature_user.presentation.verify_otp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@InstallIn({ActivityRetainedComponent.class})
@dagger.Module
public abstract class VerifyOtpViewModel_HiltModules$KeyModule {
  private VerifyOtpViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(VerifyOtpViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // The map key is what matters; the value is always true.
    return true;
  }
}
