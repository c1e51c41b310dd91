/*
 * Registers BoqFormViewModel in Hilt's view model map within the ViewModelComponent. The entry is
 * keyed lazily by the class, so Hilt's factory can create the view model as a ViewModel.
 */
package com.dravibex.fiverse.feature_home.presentation.boq_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class BoqFormViewModel_HiltModules$BindsModule {
  private BoqFormViewModel_HiltModules$BindsModule() {
  }

  /**
   * Binds adds no body; Dagger supplies the injected BoqFormViewModel wherever this map entry is
   * requested.
   */
  @Binds
  @IntoMap
  @LazyClassKey(BoqFormViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(BoqFormViewModel vm);
}
