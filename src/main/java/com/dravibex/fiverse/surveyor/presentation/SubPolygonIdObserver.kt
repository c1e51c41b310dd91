/*
 * Draws and highlights the sub-polygon whose id is emitted. It looks up the coordinates in
 * viewModel.subPolygonCoordinateMap, adds an invisible-styled polygon to the map, stores it in
 * fragment.polygonMap under that id, and hands the map and polygon map to Utility.showSubPolygon.
 * An id of zero, or an id with no coordinates, is only logged.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.dravibex.fiverse.utils.utilities.Utility
import timber.log.Timber

/**
 * Observer for the sub-polygon id Flow
 * Triggered when the user clicks on a sub-polygon in the list
 */
class SubPolygonIdObserver (private val fragment : SurveyorFragment) {

    fun emit(value: Long) {
        if (value == 0L) {
            Timber.e("Invalid Zero subPolygonId")
        } else {
            Timber.tag("onSubPolygonDetailsClick")
            Timber.e("check the subPolygonCoordinateMap: ${fragment.viewModel.subPolygonCoordinateMap}")
            // A missing entry and an empty set are both treated as having no coordinates.
            val coordinates: Set<LatLng>? =
                fragment.viewModel.subPolygonCoordinateMap[value]
            if (coordinates != null && coordinates.isNotEmpty()) {
                val subPolygon = fragment.map.addPolygon(
                    PolygonOptions().apply {
                        // The vertices follow the set's iteration order.
                        addAll(coordinates.map { LatLng(it.latitude, it.longitude) })
                        // A zero stroke width and a fill of 0 (fully transparent) leave the shape
                        // to Utility.showSubPolygon for display.
                        strokeWidth(0f)
                        fillColor(0)
                        visible(true)
                    }
                )
                // Any polygon already stored under this id is removed from the map first, so
                // repeated clicks do not stack polygons.
                fragment.polygonMap[value]?.remove()
                fragment.polygonMap[value] = subPolygon
                // The view lambda is evaluated only when Utility calls it, so requireView runs at
                // that moment rather than here.
                Utility.showSubPolygon(
                    subPolygonUid = value,
                    polygonMap = fragment.polygonMap,
                    map = fragment.map,
                    { RequireViewFunction(fragment = fragment)() }
                )
            } else {
                logger(value)
            }
        }
    }

    private fun logger(value: Long) {
        Timber.e("No coordinates found for subPolygonId: $value")
    }
}
