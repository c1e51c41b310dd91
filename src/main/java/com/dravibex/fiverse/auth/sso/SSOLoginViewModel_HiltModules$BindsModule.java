/*
 * Binds SSOLoginViewModel into the ViewModel map in the ViewModel component, keyed lazily by its
 * class, so the injection-aware factory can create it on request.
 */
package com.dravibex.fiverse.auth.sso;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class SSOLoginViewModel_HiltModules$BindsModule {
  // Private constructor; only the abstract binding is used, so the module is never instantiated.
  private SSOLoginViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(SSOLoginViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(SSOLoginViewModel vm);
}
