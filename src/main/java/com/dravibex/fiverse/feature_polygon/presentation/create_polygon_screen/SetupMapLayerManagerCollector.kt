/*
 * Applies a chosen map type to the fragment's map and its view model.
 */
package com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen

internal class SetupMapLayerManagerCollector(
    private val fragment: CreatePolygonFragment
) {
    fun onMapType(it: Int?) {
        // A null type is ignored, and when the map is null the view model value is still set.
        if (it != null) {

            fragment.googleMap?.mapType = it
            fragment.createPolygonViewModel.mapType.value = it
        }
    }
}
