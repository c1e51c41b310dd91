/*
 * Dagger module in the view model component that binds IntentLoginViewModel into the Hilt view
 * model map, keyed lazily by its class.
 */
package com.dravibex.fiverse.auth.airtelworld;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class IntentLoginViewModel_HiltModules$BindsModule {
  /**
   * The private constructor stops this module from being subclassed or instantiated; only the
   * abstract binding is used.
   */
  private IntentLoginViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(IntentLoginViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(IntentLoginViewModel vm);
}
