/*
 * Saves the sub-polygon order through the view model using the name and remarks held in
 * SubPolygonBottomSheetFragment's shared fields, logs both, then resets them.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import timber.log.Timber
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragment

suspend fun CreatePolygonFragment.saveSubPolygonOrderAndLog() {
    // The shared fields are read here as arguments before the reset below, so the save receives
    // their current values.
    createPolygonViewModel.saveSubPolygonOrder(
        orderId, createPolygonViewModel.subPolygonCnt,
        SubPolygonBottomSheetFragment.subPolygonName, SubPolygonBottomSheetFragment.subPolygonRemarks)
    Timber.d("btnNo")

    Timber.i(
        "check the 2 ${SubPolygonBottomSheetFragment.subPolygonName} ${SubPolygonBottomSheetFragment.subPolygonRemarks}")
    // The shared name and remarks are cleared once the order has been saved
    SubPolygonBottomSheetFragment.subPolygonName = ""
    SubPolygonBottomSheetFragment.subPolygonRemarks = ""
}
