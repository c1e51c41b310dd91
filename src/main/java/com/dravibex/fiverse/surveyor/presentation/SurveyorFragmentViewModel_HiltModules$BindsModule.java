package com.dravibex.fiverse.surveyor.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Module installed in ViewModelComponent. It declares no bindings.
 */
@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class SurveyorFragmentViewModel_HiltModules$BindsModule {
}
