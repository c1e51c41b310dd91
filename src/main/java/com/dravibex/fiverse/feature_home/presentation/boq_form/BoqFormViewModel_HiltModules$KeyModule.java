package com.dravibex.fiverse.feature_home.presentation.boq_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Empty module installed in ActivityRetainedComponent. It declares nothing itself.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class BoqFormViewModel_HiltModules$KeyModule {
}
