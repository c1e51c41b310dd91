/*
 * Entry point installed in Hilt's fragment component. Hilt_RequestPermissionOptionsFragment casts
 * its component to this interface and calls the one method to inject
 * RequestPermissionOptionsFragment's members.
 */
package com.dravibex.fiverse.feature_permission_tracker.presentation.request_options;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestPermissionOptionsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RequestPermissionOptionsFragment_GeneratedInjector {
  void injectRequestPermissionOptionsFragment(RequestPermissionOptionsFragment requestPermissionOptionsFragment);
}
