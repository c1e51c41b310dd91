/*
 * Entry point installed in the activity component; inject() in Hilt_ResetPasswordFragment casts
 * the component to it to fill ResetPasswordFragment's fields.
 */
package com.dravibex.fiverse.feature_user.presentation.reset_password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ResetPasswordFragment.class)
@InstallIn({ActivityComponent.class})
public interface ResetPasswordFragment_GeneratedInjector {
    void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
