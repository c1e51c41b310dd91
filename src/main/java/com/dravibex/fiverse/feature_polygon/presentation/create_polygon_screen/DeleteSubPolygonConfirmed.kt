/*
 * After confirmation, deletes a sub-polygon's details first, then cancels the sub-polygon.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

suspend fun CreatePolygonFragment.onDeleteSubPolygonConfirmed(subPolygonId: Long) {
        deleteSubPolygonDetails(subPolygonId)
        cancelSubPolygon()
    }
