/*
 * Dagger module installed in the ViewModelComponent. It adds XfeFiltersViewModel to the Hilt
 * view-model map under its class key, so the Hilt view-model factory can supply it when a fragment
 * asks for that class.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_filters;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class XfeFiltersViewModel_HiltModules$BindsModule {
  private XfeFiltersViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(XfeFiltersViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(XfeFiltersViewModel vm);
}
