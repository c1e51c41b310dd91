/*
 * Entry point in the fragment component; inject casts the component to this interface and calls
 * its single method to fill the residential form fragment's fields.
 */
package com.dravibex.fiverse.surveyor.presentation.buildings.residential;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ResidentialBuildingFormFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResidentialBuildingFormFragment_GeneratedInjector {
  void injectResidentialBuildingFormFragment(ResidentialBuildingFormFragment uiEntryPoint);
}
