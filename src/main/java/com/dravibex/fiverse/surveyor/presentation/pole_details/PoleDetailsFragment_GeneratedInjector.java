/*
 * Entry point installed in the fragment component. Hilt_PoleDetailsFragment casts its component to
 * this type and calls injectPoleDetailsFragment once, from inject, to fill the fragment's injected
 * fields.
 */
package com.dravibex.fiverse.surveyor.presentation.pole_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PoleDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PoleDetailsFragment_GeneratedInjector {
  void injectPoleDetailsFragment(PoleDetailsFragment fragment);
}
