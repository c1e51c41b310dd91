/*
 * Registers ForgotPasswordViewModel in Hilt's view model map inside the ViewModelComponent, keyed
 * by its class, so the default factory can create it by class.
 */
package com.dravibex.fiverse.feature_user.presentation.forgot_password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ForgotPasswordViewModel_HiltModules$BindsModule {
  /**
   * Private constructor: Dagger only reads the abstract binding below and never instantiates the
   * module.
   */
  private ForgotPasswordViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(ForgotPasswordViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(ForgotPasswordViewModel vm);
}
