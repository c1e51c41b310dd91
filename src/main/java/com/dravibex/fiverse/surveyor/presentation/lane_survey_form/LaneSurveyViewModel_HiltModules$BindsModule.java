package com.dravibex.fiverse.surveyor.presentation.lane_survey_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Holds no bindings; it only installs this view model's module in ViewModelComponent.
 */
@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class LaneSurveyViewModel_HiltModules$BindsModule {
}
