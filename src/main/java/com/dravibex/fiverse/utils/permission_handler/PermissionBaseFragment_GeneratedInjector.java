/*
 * Declares the injection entry point installed in the fragment component.
 * Hilt_PermissionBaseFragment casts its component to this type and calls
 * injectPermissionBaseFragment on attach.
 */
package com.dravibex.fiverse.utils.permission_handler;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PermissionBaseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PermissionBaseFragment_GeneratedInjector {
  void injectPermissionBaseFragment(PermissionBaseFragment permissionBaseFragment);
}
