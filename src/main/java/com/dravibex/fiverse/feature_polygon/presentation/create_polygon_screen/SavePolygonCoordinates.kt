/*
 * Treats the sub polygon sheet's shared name as a pending request. When a name is set, the order
 * is saved with the view model's sub polygon count before the coordinates are saved.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragment

// Saves a pending sub polygon order first, then the polygon coordinates.
internal suspend fun CreatePolygonFragment.savePolygonCoordinates(
    orderId: String,
    coordinates: Set<com.dravibex.fiverse.feature_polygon.domain.model.dpr.coordinates.CoordinateElement>,
    polygonName: String,
    polygonType: Long
) {
    if (SubPolygonBottomSheetFragment.subPolygonName.isNotEmpty()) {
        createPolygonViewModel.saveSubPolygonOrder(
            orderId,
            createPolygonViewModel.subPolygonCnt,
            SubPolygonBottomSheetFragment.subPolygonName,
            SubPolygonBottomSheetFragment.subPolygonRemarks
        )
        // Emptying both fields makes the next call skip the sub polygon save until a new name is
        // entered; remarks alone never trigger it.
        SubPolygonBottomSheetFragment.subPolygonName = ""
        SubPolygonBottomSheetFragment.subPolygonRemarks = ""
    }
    saveCoordinates(coordinates, polygonName, polygonType)
}
