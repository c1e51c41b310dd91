/*
 * Entry point in the fragment component: Hilt_OrderDetailsFragment.inject casts its component to
 * this interface and calls injectOrderDetailsFragment to fill the fragment's fields.
 */
package com.dravibex.fiverse.feature_home.presentation.order_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderDetailsFragment_GeneratedInjector {
    void injectOrderDetailsFragment(OrderDetailsFragment fragment);
}
