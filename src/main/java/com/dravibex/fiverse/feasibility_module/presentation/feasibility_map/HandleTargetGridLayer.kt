/*
 * Redraws the target-grid shapes of one module: its old polygons and markers are removed, and when
 * data is non-empty and zoom reaches the minimum target-grid level, each entry becomes a tagged
 * polygon at or above the maximum level, or a marker below it, stored under the module key. It
 * yields before each 250-entry chunk so other coroutines can run between batches, and it always
 * switches the TARGET_GRID loader off at the end.
 */
package com.dravibex.fiverse.feasibility_module.presentation.feasibility_map

import androidx.core.graphics.ColorUtils
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.viewmodel.updateLoaderData
import kotlinx.coroutines.yield
import timber.log.Timber
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions

suspend fun FeasibilityModuleFragment.handleTargetGridLayer(
    module: String,
    data: MutableMap<String, Pair<PolygonOptions, MarkerOptions?>>
) {
    removeTargetGridPolygons(module)
    removeTargetGridMarkers(module)
    val currentZoom = map!!.cameraPosition.zoom
    if (data.isNotEmpty()) {
        if (currentZoom >= feasibleLayerSharedViewModel.ZOOM_LEVEL_MIN_TARGET_GRID) {
            val totalSize = data.size
            val chunkSize = 250

            val chunked = try {
                data.entries.chunked(chunkSize).map { chunk ->
                    chunk.associate { it.toPair() }
                }
            } catch (e: IllegalArgumentException) {
                // Handle invalid chunk size error
                emptyList()
            }

            Timber.d("Total records: $totalSize, chunk size: $chunkSize, total chunks: ${chunked.size}")

            if (currentZoom >= feasibleLayerSharedViewModel.ZOOM_LEVEL_MAX_TARGET_GRID) {
                Timber.d("Plotting target grid polygons...")
                // Replaces the module's entry with one flat list; for 300 entries there are two
                // chunks, two yields and 300 polygons.
                targetGridPolygons[module] = chunked.map { map ->
                    // Let other coroutines run before each chunk
                    yield()
                    map.map { entry ->
                        this.map!!.addPolygon(entry.value.first).apply {
                            tag = entry.key
                            // Every module's polygons get a half-opaque fill of alpha 128.
                            fillColor = ColorUtils.setAlphaComponent(fillColor, 128)
                        }
                    }
                }.flatten()
                Timber.d("Plotting target grid polygons complete.")
                this.map.setOnPolygonClickListener(this)
            } else {
                Timber.d("Plotting target grid markers...")
                targetGridMarkers[module] = chunked.map { map ->
                    // Let other coroutines run before each chunk
                    yield()
                    // Entries that lack marker options, or whose addMarker call returns null, give
                    // null, and filterNotNull removes them.
                    map.map { entry ->
                        entry.value.second?.let {
                            this.map!!.addMarker(it)?.apply {
                                tag = entry.key
                            }
                        }
                    }.filterNotNull()
                }.flatten()
                Timber.d("Plotting target grid markers complete.")
                this.map.setOnMarkerClickListener(this)
            }
        }
    }
    feasibleLayerSharedViewModel.updateLoaderData(
        LayerTransaction.TARGET_GRID,
        false to null
    )
}
