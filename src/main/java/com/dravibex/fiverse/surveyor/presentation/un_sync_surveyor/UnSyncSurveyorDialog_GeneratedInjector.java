/*
 * Entry-point interface installed in Hilt's fragment component. Hilt_UnSyncSurveyorDialog.inject()
 * casts its component to this type and calls injectUnSyncSurveyorDialog to fill the dialog's
 * fields.
 */
package com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnSyncSurveyorDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UnSyncSurveyorDialog_GeneratedInjector {
  void injectUnSyncSurveyorDialog(
      UnSyncSurveyorDialog unSyncSurveyorDialog);
}
