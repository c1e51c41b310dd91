/*
 * Hilt entry point in the fragment component. Hilt_SurveyorFragment casts its component to this
 * interface and calls injectSurveyorFragment to fill SurveyorFragment's fields.
 */
package com.dravibex.fiverse.surveyor.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SurveyorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SurveyorFragment_GeneratedInjector {
  void injectSurveyorFragment(SurveyorFragment surveyorFragment);
}
