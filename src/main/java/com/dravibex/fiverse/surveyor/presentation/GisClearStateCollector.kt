/*
 * Collects layer state and removes the fragment's map markers and polylines to match it. A null
 * state wipes every tracked list while the map exists. A non-null state clears only the group tied
 * to the first key, in a fixed order, whose value is "true". Each list is emptied right after its
 * items are removed.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlinx.coroutines.flow.FlowCollector
import com.dravibex.fiverse.core.enums.LayerTransaction

/**
 * Collector that removes GIS markers and polylines from the map when the layer state
 * is cleared or when a single layer is flagged "true".
 */
internal class GisClearStateCollector(
    private val fragment: SurveyorFragment
) : FlowCollector<Map<LayerTransaction, String?>?> {

    /**
     * If value is null but fragment.map is also null, control falls to the else branch. There each
     * value?.get yields null, and null.toString() gives "null", not "true". So no branch matches
     * and nothing is removed.
     */
    override suspend fun emit(value: Map<LayerTransaction, String?>?) {
        // Clear everything when the state is null and the map exists
        if (value == null && fragment.map != null) {

            // --- Clear FAT markers ---
            fragment.gisFatBoxMarkers.forEach { it.remove() }
            // Calling remove() and then clear() keeps the list from holding objects already taken
            // off the map, so a later emission will not remove them again.
            fragment.gisFatBoxMarkers.clear()

            // --- Clear Fiber polylines ---
            fragment.polylines.forEach { it.remove() }
            fragment.polylines.clear()

            fragment.ohPolylines.forEach { it.remove() }
            fragment.ohPolylines.clear()

            fragment.ugPolylines.forEach { it.remove() }
            fragment.ugPolylines.clear()

            // --- Clear Assets ---
            fragment.iwanMarkers.forEach { it.remove() }
            fragment.iwanMarkers.clear()

            fragment.rsuMarkers.forEach { it.remove() }
            fragment.rsuMarkers.clear()

            fragment.gisOdfMarkers.forEach { it.remove() }
            fragment.gisOdfMarkers.clear()

            // --- Clear POP Markers ---
            fragment.popCwipMarkers.forEach { it.remove() }
            fragment.popCwipMarkers.clear()

            fragment.popRfsMarkers.forEach { it.remove() }
            fragment.popRfsMarkers.clear()

            fragment.popMobilityMarkers.forEach { it.remove() }
            fragment.popMobilityMarkers.clear()

            fragment.popMwMarkers.forEach { it.remove() }
            fragment.popMwMarkers.clear()

            fragment.fourGMarkers.forEach { it.remove() }
            fragment.fourGMarkers.clear()

            fragment.fiveGMarkers.forEach { it.remove() }
            fragment.fiveGMarkers.clear()

        } else {
            // --- Clear only the first layer flagged "true" ---
            if (value?.get(LayerTransaction.GIS_ODF).toString() == "true") {
                // Reached when GIS_ODF maps to "true". It clears every marker list, FAT box and
                // POP lists included, but leaves all three polyline lists untouched.
                fragment.gisFatBoxMarkers.forEach { it.remove() }
                fragment.gisFatBoxMarkers.clear()

                fragment.iwanMarkers.forEach { it.remove() }
                fragment.iwanMarkers.clear()
                fragment.rsuMarkers.forEach { it.remove() }
                fragment.rsuMarkers.clear()
                fragment.gisOdfMarkers.forEach { it.remove() }
                fragment.gisOdfMarkers.clear()

                fragment.popCwipMarkers.forEach { it.remove() }
                fragment.popCwipMarkers.clear()

                fragment.popRfsMarkers.forEach { it.remove() }
                fragment.popRfsMarkers.clear()

                fragment.popMobilityMarkers.forEach { it.remove() }
                fragment.popMobilityMarkers.clear()

                fragment.popMwMarkers.forEach { it.remove() }
                fragment.popMwMarkers.clear()

                fragment.fourGMarkers.forEach { it.remove() }
                fragment.fourGMarkers.clear()

                fragment.fiveGMarkers.forEach { it.remove() }
                fragment.fiveGMarkers.clear()
            } else if (value?.get(LayerTransaction.FIBER_PATH) == "true") {
                // The checks form an else-if chain. With GIS_ODF="true" and FIBER_PATH="true" in
                // the same map, only the marker branch runs and these polylines stay.
                fragment.polylines.forEach { it.remove() }
                fragment.polylines.clear()
            }
            else if (value?.get(LayerTransaction.OH_FIBER) == "true") {
                fragment.ohPolylines.forEach { it.remove() }
                fragment.ohPolylines.clear()
            }
            else if (value?.get(LayerTransaction.UG_FIBER) == "true") {
                fragment.ugPolylines.forEach { it.remove() }
                fragment.ugPolylines.clear()
            }
        }
    }
}
