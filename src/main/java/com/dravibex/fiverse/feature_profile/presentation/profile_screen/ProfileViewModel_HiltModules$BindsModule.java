package com.dravibex.fiverse.feature_profile.presentation.profile_screen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent; it declares no bindings here.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class ProfileViewModel_HiltModules$BindsModule {
}
