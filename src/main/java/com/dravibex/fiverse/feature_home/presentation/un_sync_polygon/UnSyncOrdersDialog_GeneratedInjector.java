/*
 * Entry point in FragmentComponent. Hilt_UnSyncOrdersDialog casts its component to this type and
 * calls the method below to fill the dialog's members.
 */
package com.dravibex.fiverse.feature_home.presentation.un_sync_polygon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnSyncOrdersDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UnSyncOrdersDialog_GeneratedInjector {
  void injectUnSyncOrdersDialog(UnSyncOrdersDialog unSyncOrdersDialog);
}
