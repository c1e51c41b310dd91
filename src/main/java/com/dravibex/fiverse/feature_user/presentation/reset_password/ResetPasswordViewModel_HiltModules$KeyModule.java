/*
 * Adds ResetPasswordViewModel's key to the activity-retained key set, marking the class as
 * Hilt-provided before a ViewModel component exists.
 */
package com.dravibex.fiverse.feature_user.presentation.reset_password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class ResetPasswordViewModel_HiltModules$KeyModule {
  private ResetPasswordViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(ResetPasswordViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // Only the map key carries meaning; the value is constantly true.
    return true;
  }
}
