/*
 * Converts overhead fiber records into polylines, one per record, all drawn in the layer's stroke
 * colour at width 5. It then emits them as an OH_FIBER state from viewModelScope. Any exception
 * while building, such as a missing or unparsable strokeColor, is logged and nothing is emitted.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.surveyor.data.remote.response.Fiber
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber

internal fun GisLayerSharedViewModel.plotOhFiber(
    layerItem: MapLayerItem,
    response: List<Fiber>,
) {
    try {
        val coordinates = ArrayList<LatLng>()
        val lines = ArrayList<PolylineOptions>()
        val layerColor = Color.parseColor(layerItem.strokeColor!!)

        response.forEach {
            // Cleared for each record so that its polyline holds only that record's points.
            coordinates.clear()

            // Each geometry entry is read as latitude then longitude from its first and last
            // values, e.g. [12.97, 77.59] gives LatLng(12.97, 77.59).
            it.geometry.forEach { geo ->
                coordinates.add(
                    LatLng(
                        geo.first(),
                        geo.last()
                    )
                )
            }

            lines.add(
                PolylineOptions().apply {
                    color(layerColor)
                    addAll(coordinates)
                    width(5f)
                }
            )
        }
        // An empty response emits nothing. The emit itself runs later inside the coroutine,
        // outside this try.
        if (lines.isNotEmpty()) viewModelScope.launch {
            _surveyorGisState.emit(
                value = GisLayerState(
                    transaction = setOf(LayerTransaction.OH_FIBER),
                    ohFiberLines = lines
                )
            )
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}
