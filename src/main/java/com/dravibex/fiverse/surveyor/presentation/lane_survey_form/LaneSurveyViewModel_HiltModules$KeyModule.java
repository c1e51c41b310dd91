package com.dravibex.fiverse.surveyor.presentation.lane_survey_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Holds no bindings; it only places the view model key in ActivityRetainedComponent.
 */
@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class LaneSurveyViewModel_HiltModules$KeyModule {
}
