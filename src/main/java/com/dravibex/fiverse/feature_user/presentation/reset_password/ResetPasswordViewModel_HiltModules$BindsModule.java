package com.dravibex.fiverse.feature_user.presentation.reset_password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent but declares no bindings of its own.
 */
@InstallIn({ViewModelComponent.class})
@dagger.Module
public abstract class ResetPasswordViewModel_HiltModules$BindsModule {
}
