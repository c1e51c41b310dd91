/*
 * Entry point installed in the fragment component. Hilt_RoadClosureFormFragment casts its
 * component to this interface and calls injectRoadClosureFormFragment once, from inject, to
 * populate the fragment's injected fields.
 */
package com.dravibex.fiverse.surveyor.presentation.road_closure;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RoadClosureFormFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RoadClosureFormFragment_GeneratedInjector {
  void injectRoadClosureFormFragment(RoadClosureFormFragment fragment);
}
