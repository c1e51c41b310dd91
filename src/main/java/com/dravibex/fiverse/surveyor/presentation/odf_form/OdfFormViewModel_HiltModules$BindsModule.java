/*
 * Adds OdfFormViewModel to the view model component's map of ViewModels keyed by class, so a
 * lookup by that class yields the injected instance.
 */
package com.dravibex.fiverse.surveyor.presentation.odf_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class OdfFormViewModel_HiltModules$BindsModule {
  // The private constructor keeps the module from being instantiated; it only carries the abstract
  // binding.
  private OdfFormViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(OdfFormViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(OdfFormViewModel vm);
}
