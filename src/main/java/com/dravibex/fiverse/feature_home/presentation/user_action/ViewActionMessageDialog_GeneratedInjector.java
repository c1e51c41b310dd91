/*
 * Entry point installed in FragmentComponent. Hilt_ViewActionMessageDialog casts its component to
 * this interface and calls its one method to fill the dialog's members.
 */
package com.dravibex.fiverse.feature_home.presentation.user_action;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ViewActionMessageDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ViewActionMessageDialog_GeneratedInjector {
  void injectViewActionMessageDialog(ViewActionMessageDialog viewActionMessageDialog);
}
