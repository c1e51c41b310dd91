/*
 * Hilt entry point for the activity component whose injectAWLogoutActivity method fills the
 * injected fields of an AWLogoutActivity instance.
 */
package com.dravibex.fiverse.auth.airtelworld;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AWLogoutActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AWLogoutActivity_GeneratedInjector {
  void injectAWLogoutActivity(AWLogoutActivity aWLogoutActivity);
}
