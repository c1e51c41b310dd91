/*
 * Entry point installed in the fragment component; Hilt_LaneSurveyDialogFragment casts its
 * component to this type and calls the method to fill the dialog's injected members.
 */
package com.dravibex.fiverse.surveyor.presentation.lane_survey_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LaneSurveyDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LaneSurveyDialogFragment_GeneratedInjector {
    void injectLaneSurveyDialogFragment(LaneSurveyDialogFragment fragment);
}
