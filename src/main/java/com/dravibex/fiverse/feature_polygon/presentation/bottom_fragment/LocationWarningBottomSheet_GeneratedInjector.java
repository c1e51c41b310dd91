/*
 * Hilt entry point on the fragment component, through which the bottom sheet's base class injects
 * its fields.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocationWarningBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LocationWarningBottomSheet_GeneratedInjector {
  /**
   * Fills the sheet's injected members from the fragment component.
   */
  void injectLocationWarningBottomSheet(
      LocationWarningBottomSheet locationWarningBottomSheet);
}
