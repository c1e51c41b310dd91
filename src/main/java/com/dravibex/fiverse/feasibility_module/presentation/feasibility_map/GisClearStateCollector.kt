/*
 * Removes markers and polylines from the fragment's map when a clear signal arrives. A null map
 * means a full clear of every tracked marker and polyline list. Otherwise the first key, in the
 * order GIS_ODF, FIBER_PATH, OH_FIBER, UG_FIBER, whose value is "true" picks one group to clear.
 * Each group removes its overlays from the map and then empties the fragment's list, so the lists
 * and the map stay in step.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import kotlinx.coroutines.flow.FlowCollector
import com.dravibex.fiverse.core.enums.LayerTransaction

class GisClearStateCollector<T>(
    private val fragment: FeasibilityModuleFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // If the value is null but the map is not yet available, control falls to the checks
        // below, where every lookup yields null and nothing is removed.
        @Suppress("UNCHECKED_CAST")
        val clearedStates = value as Map<LayerTransaction, String>?
        // The map may not be initialized yet; reading it then throws instead of returning null
        if (clearedStates == null && runCatching { fragment.map }.isSuccess) {
            // If clearedStates is null, perform a full clear operation
            fragment.apply {
                // Removing each overlay before clearing its list matters: clearing only the list
                // would leave drawn objects on the map with no reference left to remove them.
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
            // Returning here skips the per-key checks, which have nothing to do after a full
            // clear.
            return
        }

        // Handle individual clear operations if clearedStates is not null
        if (clearedStates?.get(LayerTransaction.GIS_ODF).toString() == "true") {
            // The GIS_ODF group covers every marker list but none of the polyline lists.
            fragment.apply {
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
        } else if (clearedStates?.get(LayerTransaction.FIBER_PATH) == "true") {
            // Each remaining branch clears a single polyline list and leaves markers alone.
            fragment.apply {
                polylines.forEach { it.remove() }
                polylines.clear()
            }
        } else if (clearedStates?.get(LayerTransaction.OH_FIBER) == "true") {
            fragment.apply {
                ohPolylines.forEach { it.remove() }
                ohPolylines.clear()
            }
        } else if (clearedStates?.get(LayerTransaction.UG_FIBER) == "true") {
            fragment.apply {
                ugPolylines.forEach { it.remove() }
                ugPolylines.clear()
            }
        }
    }
}
