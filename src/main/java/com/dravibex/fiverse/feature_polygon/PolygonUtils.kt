/*
 * Returns a copy of the points without repeats, keeping each first occurrence in its original
 * order.
 */
package com.dravibex.fiverse.feature_polygon

import com.google.android.gms.maps.model.LatLng

object PolygonUtils {

    fun removeDuplicates(points: ArrayList<LatLng>): ArrayList<LatLng> {
        val updated = arrayListOf<LatLng>()
        for (p in points) {
            if (updated.any { it == p }) continue
            updated.add(p)
        }
        return updated
    }
}
