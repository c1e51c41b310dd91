/*
 * Entry point installed in FragmentComponent; Hilt_UserActionDialog casts its component to it and
 * calls the method to inject the dialog.
 */
package com.dravibex.fiverse.feature_home.presentation.user_action;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserActionDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UserActionDialog_GeneratedInjector {
  void injectUserActionDialog(UserActionDialog userActionDialog);
}
