/*
 * Puts OtbDetailsViewModel into the view model component's class-keyed ViewModel map, so asking
 * for that class returns the injected instance.
 */
package com.dravibex.fiverse.surveyor.presentation.otb_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class OtbDetailsViewModel_HiltModules$BindsModule {
  // The private constructor blocks instantiation; the module exists only to hold the abstract
  // binding.
  private OtbDetailsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(OtbDetailsViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(OtbDetailsViewModel vm);
}
