package com.dravibex.fiverse.feature_user.presentation.reset_password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in ActivityRetainedComponent and declares no bindings of its own.
 */
@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public abstract class ResetPasswordViewModel_HiltModules$KeyModule {
}
