/*
 * Recenters the fragment's map on a LatLng received from filter-action navigation, keeping the
 * current zoom level; a null LatLng does nothing.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import timber.log.Timber
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.utils.utilities.MapUtility

class FilterActionNavigationCollector(
    private val fragment: FeasibilityModuleFragment
) {
    suspend operator fun invoke(latLng: LatLng?) {
        latLng?.let {
            Timber.d("observeFilterActionNavigation: $it")
            // The zoom is read from the map's current camera, so only the position changes.
            MapUtility.moveCamera(
                fragment.map, it,
                fragment.map.cameraPosition.zoom
            )
        }
    }

}
