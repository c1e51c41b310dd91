/*
 * Redraws one feasibility layer from a cache of keyed polygon options and optional marker options.
 * The shapes already held in mapPolygons and mapMarkers are removed from the map and both lists
 * are emptied. Then, only when the cache is non-empty and zoom reaches the minimum target-grid
 * level, it adds either polygons or markers in chunks of 250, tags each with its cache key and
 * fills the caller's lists in place. The loader for the transaction is turned off at the end, even
 * when nothing was drawn.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import androidx.core.graphics.ColorUtils
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.viewmodel.updateLoaderData
import timber.log.Timber
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

fun FeasibilityModuleFragment.handleFeasibleLayerChunks(
    transaction: LayerTransaction,
    cachedMap: MutableMap<String, Pair<PolygonOptions, MarkerOptions?>>,
    mapPolygons: MutableList<Polygon>,
    mapMarkers: MutableList<Marker>
) {
    mapPolygons.forEach {
        it.remove()
    }
    mapPolygons.clear()
    mapMarkers.forEach {
        it.remove()
    }
    mapMarkers.clear()
    // Get current zoom level
    val currentZoom = map!!.cameraPosition.zoom
    if (cachedMap.isNotEmpty()) {
        if (currentZoom >= feasibleLayerSharedViewModel.ZOOM_LEVEL_MIN_TARGET_GRID) {
            val totalSize = cachedMap.size
            val chunkSize = 250

            val chunked = try {
                // For example, 600 entries become chunks of 250, 250 and 100, each rebuilt as a
                // map that keeps entry order.
                cachedMap.entries.chunked(chunkSize).map { chunk ->
                    chunk.associate { it.toPair() }
                }
            } catch (e: IllegalArgumentException) {
                // Handle invalid chunk size error
                emptyList()
            }

            Timber.d("Total records: $totalSize, chunk size: $chunkSize, total chunks: ${chunked.size}")

            // Zoomed in to the feasibility or max target grid level: draw polygons, otherwise markers
            if (currentZoom >= feasibleLayerSharedViewModel.ZOOM_LEVEL_FEASIBILITY || currentZoom >= feasibleLayerSharedViewModel.ZOOM_LEVEL_MAX_TARGET_GRID) {
                if (transaction == LayerTransaction.TARGET_GRID) {
                    feasibleLayerSharedViewModel.clearMapFiltersData(setOf(transaction))
                }
                chunked.forEachIndexed { index, map ->

                    val polygons = map.map { entry ->
                        this.map!!.addPolygon(entry.value.first).apply {
                            tag = entry.key

                            // setAlphaComponent keeps the RGB and replaces only the alpha, so
                            // FWA_GRID fills become fully transparent and other layers are
                            // half-opaque at 128 of 255.
                            fillColor = ColorUtils.setAlphaComponent(fillColor, when (transaction) {
                                LayerTransaction.FWA_GRID -> 0
                                else -> 128
                            })
                        }
                    }
                    mapPolygons.addAll(polygons)
                    this.map.setOnPolygonClickListener(this)
                }
            } else {
                feasibleLayerSharedViewModel.clearMapFiltersData(setOf(LayerTransaction.TARGET_GRID))
                chunked.forEachIndexed { index, map ->

                    val markers = map.mapNotNull { entry ->
                        entry.value.second?.let {
                            this.map!!.addMarker(it)?.apply {
                                tag = entry.key
                            }
                        }
                    }
                    mapMarkers.addAll(markers)
                    this.map.setOnMarkerClickListener(this)
                }
            }
        }
    }
    feasibleLayerSharedViewModel.updateLoaderData(transaction, false to null)
}
