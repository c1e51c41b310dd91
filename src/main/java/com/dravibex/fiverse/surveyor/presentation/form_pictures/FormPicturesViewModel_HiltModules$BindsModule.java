/*
 * Puts FormPicturesViewModel into the ViewModel component's map of ViewModel bindings, keyed by
 * its class and tagged with HiltViewModelMap, so a lookup by that class returns this view model.
 */
package com.dravibex.fiverse.surveyor.presentation.form_pictures;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class FormPicturesViewModel_HiltModules$BindsModule {
  private FormPicturesViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(FormPicturesViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(FormPicturesViewModel vm);
}
