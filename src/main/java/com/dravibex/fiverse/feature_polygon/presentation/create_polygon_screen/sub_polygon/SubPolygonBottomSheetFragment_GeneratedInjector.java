/*
 * Hilt entry point installed in the fragment component; the sub-polygon sheet's generated base
 * class casts its component to this type to inject the fragment.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = SubPolygonBottomSheetFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SubPolygonBottomSheetFragment_GeneratedInjector {
   // Called from the base class inject, at most once per instance.
   void injectSubPolygonBottomSheetFragment(SubPolygonBottomSheetFragment subPolygonBottomSheetFragment);
}
