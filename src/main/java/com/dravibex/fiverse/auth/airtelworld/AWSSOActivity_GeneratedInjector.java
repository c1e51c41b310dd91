/*
 * Hilt entry point for the activity component; injectAWSSOActivity fills the injected fields of an
 * AWSSOActivity instance.
 */
package com.dravibex.fiverse.auth.airtelworld;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AWSSOActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AWSSOActivity_GeneratedInjector {
  void injectAWSSOActivity(AWSSOActivity aWSSOActivity);
}
