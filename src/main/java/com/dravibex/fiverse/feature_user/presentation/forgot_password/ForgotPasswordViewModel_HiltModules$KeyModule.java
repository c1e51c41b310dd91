/*
 * Adds ForgotPasswordViewModel's class to Hilt's view model key set in the
 * ActivityRetainedComponent. The matching BindsModule supplies the instance; this set marks the
 * class as one Hilt may build.
 */
package com.dravibex.fiverse.feature_user.presentation.forgot_password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class ForgotPasswordViewModel_HiltModules$KeyModule {
  private ForgotPasswordViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(ForgotPasswordViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // The value is only a marker, because the map key is what counts.
    return true;
  }
}
