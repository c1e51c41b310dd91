/*
 * Declares the Hilt entry point in the fragment component through which that component fills the
 * injected fields of a FeasibilityModuleFragment when asked.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FeasibilityModuleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeasibilityModuleFragment_GeneratedInjector {
  void injectFeasibilityModuleFragment(FeasibilityModuleFragment feasibilityModuleFragment);
}
