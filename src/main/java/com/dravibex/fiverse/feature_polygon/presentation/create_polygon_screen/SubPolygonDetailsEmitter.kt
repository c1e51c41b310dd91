/*
 * For each emitted sub-polygon id, draws an invisible but clickable polygon from the view model's
 * stored coordinates. The polygon replaces any earlier one for that id in the fragment's
 * polygonMap, and Utility is then asked to highlight it. An id of zero, or one with no stored
 * coordinates, is logged and ignored.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.dravibex.fiverse.utils.utilities.Utility
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SubPolygonDetailsEmitter(
    private val fragment: CreatePolygonFragment
) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            val subPolygonId = value
            if (subPolygonId == 0L) {
                Timber.e("Invalid Zero subPolygonId")
                return
            }
            // Timber.tag applies only to the next log call, which is the map dump below.
            Timber.tag("onSubPolygonDetailsClick")
            Timber.e("check the subPolygonCoordinateMap: ${fragment.createPolygonViewModel.subPolygonCoordinateMap}")
            val coordinates = fragment.createPolygonViewModel.subPolygonCoordinateMap[subPolygonId]
            if (coordinates.isNullOrEmpty()) {
                Timber.e("No coordinates found for subPolygonId: $subPolygonId")
                return
            }
            // Draw the sub-polygon on the map so it can be highlighted
            fragment.googleMap?.apply {
                val polygon = addPolygon(
                    PolygonOptions().apply {
                        addAll(coordinates.map { LatLng(it.latitude, it.longitude) })
                        // Zero stroke and transparent fill draw nothing visible, but
                        // clickable(true) still lets the map report clicks on the shape.
                        strokeWidth(0f)
                        fillColor(Color.TRANSPARENT)
                        clickable(true)
                    }
                )
                // Removing the old shape before overwriting the entry keeps one polygon per id on
                // the map. Without it, repeated emissions would stack hidden duplicates.
                fragment.polygonMap[subPolygonId]?.remove()
                fragment.polygonMap[subPolygonId] = polygon
            }
            // If googleMap is null, nothing is drawn or stored, yet highlighting still runs with a
            // null map.
            Utility.highlightSelectedPolygon(
                subPolygonId,
                fragment.polygonMap,
                fragment.googleMap,
                { fragment.requireView() }
            )
        }
    }
