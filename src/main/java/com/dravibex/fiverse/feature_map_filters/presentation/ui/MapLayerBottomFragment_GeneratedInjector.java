/*
 * Fragment-component entry point. Hilt_MapLayerBottomFragment casts its component to this
 * interface and calls injectMapLayerBottomFragment to fill the subclass's members.
 */
package com.dravibex.fiverse.feature_map_filters.presentation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MapLayerBottomFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapLayerBottomFragment_GeneratedInjector {
    void injectMapLayerBottomFragment(MapLayerBottomFragment mapLayerBottomFragment);
}
