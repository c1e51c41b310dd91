/*
 * Hilt entry point of the fragment component; the create-order sheet's Hilt base class casts its
 * component to this type to inject the sheet's fields once.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateOrderBottomFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateOrderBottomFragment_GeneratedInjector {
  void injectCreateOrderBottomFragment(CreateOrderBottomFragment createOrderBottomFragment);
}
