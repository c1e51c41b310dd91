package com.dravibex.fiverse.surveyor.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Module installed in ActivityRetainedComponent. It declares no bindings.
 */
@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class SurveyorFragmentViewModel_HiltModules$KeyModule {
}
