/*
 * Lists MobileLoginViewModel's class in Hilt's view model key set within the
 * ActivityRetainedComponent. The paired BindsModule provides the instance; this entry marks the
 * class as buildable.
 */
package com.dravibex.fiverse.feature_user.presentation.mobile_login_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class MobileLoginViewModel_HiltModules$KeyModule {
  private MobileLoginViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(MobileLoginViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // A marker value only, because the key is what matters.
    return true;
  }
}
