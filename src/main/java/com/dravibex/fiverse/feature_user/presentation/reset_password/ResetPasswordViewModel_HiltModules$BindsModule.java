/*
 * Binds ResetPasswordViewModel into the ViewModel component's map under its class key, so Hilt's
 * ViewModel factory can look it up and create it.
 */
package com.dravibex.fiverse.feature_user.presentation.reset_password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@InstallIn({ViewModelComponent.class})
@dagger.Module
public abstract class ResetPasswordViewModel_HiltModules$BindsModule {
  // Private constructor: the module is read only for its abstract binding.
  private ResetPasswordViewModel_HiltModules$BindsModule() {
  }

  // LazyClassKey keys the entry by class name, so the class is not loaded until the map is used.
  @Binds
  @IntoMap
  @LazyClassKey(ResetPasswordViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(ResetPasswordViewModel vm);
}
