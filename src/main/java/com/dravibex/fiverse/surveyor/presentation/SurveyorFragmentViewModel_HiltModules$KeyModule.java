/*
 * Adds an entry keyed by SurveyorFragmentViewModel to Hilt's ViewModel key-set map in the
 * activity-retained component, marking it as a ViewModel Hilt can build; the value is the constant
 * true.
 */
package com.dravibex.fiverse.surveyor.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class SurveyorFragmentViewModel_HiltModules$KeyModule {
  private SurveyorFragmentViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(SurveyorFragmentViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
