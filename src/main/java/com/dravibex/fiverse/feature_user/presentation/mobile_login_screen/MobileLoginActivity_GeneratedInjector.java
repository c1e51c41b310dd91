/*
 * Declares the method that the activity-scoped Hilt component implements to fill the injected
 * fields of a MobileLoginActivity.
 */
package com.dravibex.fiverse.feature_user.presentation.mobile_login_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt components.
 */
@OriginatingElement(
    topLevelClass = MobileLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MobileLoginActivity_GeneratedInjector {
  /**
   * Hilt_MobileLoginActivity.inject casts its component to this interface and calls this once.
   */
  void injectMobileLoginActivity(MobileLoginActivity mobileLoginActivity);
}
