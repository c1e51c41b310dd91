/*
 * Declares the single method Hilt's fragment component implements to fill a
 * CreatePolygonFragment's injected fields; installing it in FragmentComponent puts that method on
 * the fragment component.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreatePolygonFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreatePolygonFragment_GeneratedInjector {
  void injectCreatePolygonFragment(CreatePolygonFragment createPolygonFragment);
}
