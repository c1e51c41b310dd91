package com.dravibex.fiverse.feature_user.presentation.forgot_password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent, but it declares no bindings of its own.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ForgotPasswordViewModel_HiltModules$BindsModule {
}
