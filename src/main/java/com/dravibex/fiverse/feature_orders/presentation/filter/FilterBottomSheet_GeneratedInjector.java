/*
 * Fragment-component entry point. Hilt_FilterBottomSheet casts its component to this interface and
 * calls injectFilterBottomSheet to populate the sheet.
 */
package com.dravibex.fiverse.feature_orders.presentation.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FilterBottomSheet.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FilterBottomSheet_GeneratedInjector {
    void injectFilterBottomSheet(FilterBottomSheet filterBottomSheet);
}
