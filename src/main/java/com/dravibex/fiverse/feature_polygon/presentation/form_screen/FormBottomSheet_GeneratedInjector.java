/*
 * Entry point in the fragment component through which the FormBottomSheet base class injects its
 * fields, at most once for each sheet instance.
 */
package com.dravibex.fiverse.feature_polygon.presentation.form_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FormBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FormBottomSheet_GeneratedInjector {
  void injectFormBottomSheet(FormBottomSheet formBottomSheet);
}
