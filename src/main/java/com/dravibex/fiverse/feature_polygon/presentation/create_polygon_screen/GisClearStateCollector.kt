/*
 * Clears the fragment's marker and polyline lists from the map according to each emitted layer
 * state. A null state clears all eleven lists. Otherwise the first matching flag, checked in the
 * order GIS_ODF, FIBER_PATH, OH_FIBER, UG_FIBER, picks which group to clear, so one emission
 * clears at most one group. If no flag is set, the emission changes nothing.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

import com.dravibex.fiverse.core.enums.LayerTransaction
import kotlinx.coroutines.flow.FlowCollector

// Removes GIS overlays from the map: all of them for a null state, otherwise the flagged layer.
internal class GisClearStateCollector(
    private val fragment: CreatePolygonFragment
) : FlowCollector<Map<LayerTransaction, Any>?> {
    override suspend fun emit(value: Map<LayerTransaction, Any>?) {
        if (value == null) {
            fragment.run {
                // remove() takes each overlay off the map, then clear() drops the references, so a
                // later emission does not touch overlays that are already gone.
                gisFatBoxMarkers.forEach { it.remove() }
                gisFatBoxMarkers.clear()
                polylines.forEach { it.remove() }
                polylines.clear()
                ohPolylines.forEach { it.remove() }
                ohPolylines.clear()
                ugPolylines.forEach { it.remove() }
                ugPolylines.clear()
                iwanMarkers.forEach { it.remove() }
                iwanMarkers.clear()
                rsuMarkers.forEach { it.remove() }
                rsuMarkers.clear()
                gisOdfMarkers.forEach { it.remove() }
                gisOdfMarkers.clear()
                popCwipMarkers.forEach { it.remove() }
                popCwipMarkers.clear()
                popRfsMarkers.forEach { it.remove() }
                popRfsMarkers.clear()
                popMobilityMarkers.forEach { it.remove() }
                popMobilityMarkers.clear()
                popMwMarkers.forEach { it.remove() }
                popMwMarkers.clear()
            }
        } else if (value[LayerTransaction.GIS_ODF].toString() == "true") {
            // The GIS_ODF entry is compared through toString, so either a Boolean true or the
            // string "true" matches. A missing key becomes "null" and falls through to the next
            // check. This branch clears the eight marker lists and leaves the three polyline lists
            // in place.
            fragment.run {
                gisFatBoxMarkers.forEach { it.remove() }
                gisFatBoxMarkers.clear()
                iwanMarkers.forEach { it.remove() }
                iwanMarkers.clear()
                rsuMarkers.forEach { it.remove() }
                rsuMarkers.clear()
                gisOdfMarkers.forEach { it.remove() }
                gisOdfMarkers.clear()
                popCwipMarkers.forEach { it.remove() }
                popCwipMarkers.clear()
                popRfsMarkers.forEach { it.remove() }
                popRfsMarkers.clear()
                popMobilityMarkers.forEach { it.remove() }
                popMobilityMarkers.clear()
                popMwMarkers.forEach { it.remove() }
                popMwMarkers.clear()
            }
        } else if (value[LayerTransaction.FIBER_PATH] == "true") {
            // This check and the two after it compare the entry directly with the string "true",
            // so only a String value equal to "true" matches.
            fragment.run {
                polylines.forEach { it.remove() }
                polylines.clear()
            }
        } else if (value[LayerTransaction.OH_FIBER] == "true") {
            fragment.run {
                ohPolylines.forEach { it.remove() }
                ohPolylines.clear()
            }
        } else if (value[LayerTransaction.UG_FIBER] == "true") {
            fragment.run {
                ugPolylines.forEach { it.remove() }
                ugPolylines.clear()
            }
        }
    }
}
