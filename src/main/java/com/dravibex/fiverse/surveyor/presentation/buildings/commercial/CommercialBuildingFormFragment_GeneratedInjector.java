/*
 * Entry point in the fragment component that injects a CommercialBuildingFormFragment's fields;
 * Hilt_CommercialBuildingFormFragment.inject casts its component to this type and calls the one
 * method here.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.commercial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommercialBuildingFormFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CommercialBuildingFormFragment_GeneratedInjector {
  void injectCommercialBuildingFormFragment(CommercialBuildingFormFragment commercialBuildingFormFragment);
}
