/*
 * Puts AssignLeadViewModel into Hilt's view-model map inside the ViewModelComponent, keyed by its
 * class and typed as a plain ViewModel, so it can be fetched by class.
 */
package com.dravibex.fiverse.feature_home.presentation.assign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class AssignLeadViewModel_HiltModules$BindsModule {
  private AssignLeadViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(AssignLeadViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(AssignLeadViewModel vm);
}
