/*
 * Hilt entry point installed in the fragment component; Hilt_EditPolygonFragment.inject casts its
 * generated component to this type and passes itself to the method below.
 */
package com.dravibex.fiverse.feature_polygon.presentation.edit_polygon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = EditPolygonFragment.class
)
public interface EditPolygonFragment_GeneratedInjector {
   void injectEditPolygonFragment(EditPolygonFragment editPolygonFragment);
}
