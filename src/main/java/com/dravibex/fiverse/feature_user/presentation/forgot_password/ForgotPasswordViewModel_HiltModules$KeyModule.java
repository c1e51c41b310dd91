package com.dravibex.fiverse.feature_user.presentation.forgot_password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in ActivityRetainedComponent, and it declares no bindings of its own.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class ForgotPasswordViewModel_HiltModules$KeyModule {
}
