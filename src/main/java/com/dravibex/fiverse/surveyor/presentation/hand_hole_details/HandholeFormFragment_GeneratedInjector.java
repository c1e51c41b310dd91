/*
 * Declares the entry point that the fragment component implements, so Hilt_HandholeFormFragment
 * can cast its component to this type and inject a HandholeFormFragment.
 */
package com.dravibex.fiverse.surveyor.presentation.hand_hole_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HandholeFormFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HandholeFormFragment_GeneratedInjector {
  void injectHandholeFormFragment(HandholeFormFragment handholeFormFragment);
}
