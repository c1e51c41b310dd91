/*
 * Dagger module in the view-model component that binds LaneSurveyViewModel into Hilt's view-model
 * map under its class key, so Hilt's fragment factory can build it when asked for that class.
 */
package com.dravibex.fiverse.surveyor.presentation.lane_survey_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class LaneSurveyViewModel_HiltModules$BindsModule {
  private LaneSurveyViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(LaneSurveyViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(LaneSurveyViewModel vm);
}
