/*
 * Declares the hook that the activity-scoped Hilt component implements to fill the injected fields
 * of a ForgotPasswordFragment.
 */
package com.dravibex.fiverse.feature_user.presentation.forgot_password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt components.
 */
@OriginatingElement(
    topLevelClass = ForgotPasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForgotPasswordFragment_GeneratedInjector {
  /**
   * Hilt_ForgotPasswordFragment.inject casts its component to this interface and calls this once.
   */
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
