package com.dravibex.fiverse.feature_profile.presentation.profile_screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in ActivityRetainedComponent; it declares no bindings here.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class ProfileViewModel_HiltModules$KeyModule {
}
