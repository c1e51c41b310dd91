/*
 * Entry point installed in the fragment component; Hilt_MyOrderFragment.inject casts that
 * component to this type and calls it to fill MyOrderFragment's injected fields.
 */
package com.dravibex.fiverse.feature_orders.presentation.orders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyOrderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyOrderFragment_GeneratedInjector {
  void injectMyOrderFragment(MyOrderFragment myOrderFragment);
}
