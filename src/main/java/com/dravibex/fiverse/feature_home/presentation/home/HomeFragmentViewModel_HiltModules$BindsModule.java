/*
 * Dagger module in the ViewModel component that puts HomeFragmentViewModel into Hilt's ViewModel
 * map, keyed by its class.
 */
package com.dravibex.fiverse.feature_home.presentation.home;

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
public abstract class HomeFragmentViewModel_HiltModules$BindsModule {
  // The private constructor means this module only declares bindings and is never instantiated.
  private HomeFragmentViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(HomeFragmentViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(HomeFragmentViewModel vm);
}
