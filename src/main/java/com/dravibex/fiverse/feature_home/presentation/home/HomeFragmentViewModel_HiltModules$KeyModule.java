package com.dravibex.fiverse.feature_home.presentation.home;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Empty module installed into the activity-retained component.
 */
@Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class HomeFragmentViewModel_HiltModules$KeyModule {
}
