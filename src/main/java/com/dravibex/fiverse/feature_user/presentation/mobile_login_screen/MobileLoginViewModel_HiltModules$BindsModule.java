/*
 * Puts MobileLoginViewModel into Hilt's view model map inside the ViewModelComponent, keyed by its
 * class, so the default factory can build it by class.
 */
package com.dravibex.fiverse.feature_user.presentation.mobile_login_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class MobileLoginViewModel_HiltModules$BindsModule {
  /**
   * Private constructor: Dagger uses only the abstract binding and never creates the module.
   */
  private MobileLoginViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(MobileLoginViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(MobileLoginViewModel vm);
}
