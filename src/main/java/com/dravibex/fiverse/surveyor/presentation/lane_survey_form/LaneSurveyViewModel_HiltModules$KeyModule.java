/*
 * Module in the activity-retained component that adds LaneSurveyViewModel's class to Hilt's
 * view-model key set; the entry's value is always true and only its key is used.
 */
package com.dravibex.fiverse.surveyor.presentation.lane_survey_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class LaneSurveyViewModel_HiltModules$KeyModule {
  private LaneSurveyViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(LaneSurveyViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
