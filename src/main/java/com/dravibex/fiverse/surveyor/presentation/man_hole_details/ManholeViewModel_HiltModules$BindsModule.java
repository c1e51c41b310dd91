/*
 * Dagger module in the view-model component that binds ManholeViewModel into Hilt's view-model map
 * under its class key, letting Hilt's fragment factory construct it when that class is requested.
 */
package com.dravibex.fiverse.surveyor.presentation.man_hole_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class ManholeViewModel_HiltModules$BindsModule {
  private ManholeViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(ManholeViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(ManholeViewModel vm);
}
