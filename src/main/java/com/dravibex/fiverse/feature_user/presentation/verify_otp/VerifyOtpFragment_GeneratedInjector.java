/*
 * Entry point installed in the activity component, used by Hilt_VerifyOtpFragment.inject() to fill
 * VerifyOtpFragment's fields.
 */
package com.dravibex.fiverse.feature_user.presentation.verify_otp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = VerifyOtpFragment.class)
@GeneratedEntryPoint
public interface VerifyOtpFragment_GeneratedInjector {
    void injectVerifyOtpFragment(VerifyOtpFragment verifyOtpFragment);
}
