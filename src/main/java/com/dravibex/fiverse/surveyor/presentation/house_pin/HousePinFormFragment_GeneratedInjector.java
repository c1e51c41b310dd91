/*
 * Declares the entry point the fragment component implements, so Hilt_HousePinFormFragment can
 * cast its component to this type and inject a HousePinFormFragment.
 */
package com.dravibex.fiverse.surveyor.presentation.house_pin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HousePinFormFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HousePinFormFragment_GeneratedInjector {
  void injectHousePinFormFragment(HousePinFormFragment housePinFormFragment);
}
