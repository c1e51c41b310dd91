package com.dravibex.fiverse.feature_user.presentation.verify_otp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Installed in ActivityRetainedComponent but contributes no bindings.
 */
@InstallIn({ActivityRetainedComponent.class})
@dagger.Module
public abstract class VerifyOtpViewModel_HiltModules$KeyModule {
}
