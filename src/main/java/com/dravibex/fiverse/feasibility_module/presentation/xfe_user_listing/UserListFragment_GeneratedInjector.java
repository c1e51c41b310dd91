/*
 * Entry point installed in the FragmentComponent. Hilt_UserListFragment casts its component to
 * this interface and calls injectUserListFragment on attach, guarded by its injected flag so it
 * runs once.
 */
package com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = UserListFragment.class
)
public interface UserListFragment_GeneratedInjector {
  void injectUserListFragment(UserListFragment userListFragment);
}
