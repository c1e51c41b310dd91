/*
 * Removes from the map every shape belonging to the layers named in previousState and empties the
 * fragment lists that held them; layers other than the four handled here are left untouched.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import com.dravibex.fiverse.core.enums.LayerTransaction

fun FeasibilityModuleFragment.clearFilterStateMapData(previousState: Set<LayerTransaction>) {
    previousState.forEach { transaction ->
        when (transaction) {
            LayerTransaction.FTTH -> {
                ftthFeasibleBuildingsPolygons.forEach {
                    it.remove()
                }
                // Emptying the list after removal keeps it matched to what the map still shows.
                ftthFeasibleBuildingsPolygons.clear()
            }

            LayerTransaction.FWA -> {
                fwaFeasibleBuildingsPolygons.forEach {
                    it.remove()
                }
                fwaFeasibleBuildingsPolygons.clear()
            }

            LayerTransaction.NOT_FEASIBLE -> {
                notFeasibleBuildingsPolygons.forEach {
                    it.remove()
                }
                notFeasibleBuildingsPolygons.clear()
            }

            LayerTransaction.TARGET_GRID -> {
                val currentZoom = map!!.cameraPosition.zoom
                // Which target-grid helpers run depends on camera zoom: with a minimum of 12 and a
                // maximum of 16, zoom 17 clears markers only, zoom 14 clears polygons only, and
                // zoom 10 clears both.
                if (currentZoom >= feasibleLayerSharedViewModel.ZOOM_LEVEL_MAX_TARGET_GRID) {
                    // Clear all markers
                    clearAllTargetGridMarkersSafely()
                } else if(currentZoom < feasibleLayerSharedViewModel.ZOOM_LEVEL_MAX_TARGET_GRID && currentZoom >= feasibleLayerSharedViewModel.ZOOM_LEVEL_MIN_TARGET_GRID) {
                    clearAllTargetGridPolygonsSafely()
                } else {
                    clearAllTargetGridMarkersSafely()
                    clearAllTargetGridPolygonsSafely()
                }
            }

            else -> {

            }
        }
    }
}
