/*
 * Dagger module in Hilt's ViewModelComponent that adds SurveyorFragmentViewModel to Hilt's
 * ViewModel map under its class key. Hilt's ViewModel factory can then create it when that class
 * is requested.
 */
package com.dravibex.fiverse.surveyor.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class SurveyorFragmentViewModel_HiltModules$BindsModule {
  private SurveyorFragmentViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(SurveyorFragmentViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(SurveyorFragmentViewModel vm);
}
