package com.dravibex.fiverse.feature_user.presentation.verify_otp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent but contributes no bindings.
 */
@InstallIn({ViewModelComponent.class})
@dagger.Module
public abstract class VerifyOtpViewModel_HiltModules$BindsModule {
}
