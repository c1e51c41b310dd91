/*
 * Hilt entry point of the fragment component; the order-status sheet's Hilt base class casts its
 * component to this type to inject the sheet's fields once.
 */
package com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpdateOrderStatusBottomsheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UpdateOrderStatusBottomsheet_GeneratedInjector {
  void injectUpdateOrderStatusBottomsheet(UpdateOrderStatusBottomsheet updateOrderStatusBottomsheet);
}
