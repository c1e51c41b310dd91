/*
 * Turns fiber cable geometries into polylines in the layer's stroke colour and publishes them
 * together as one layer state tagged FIBER_PATH. All work runs in viewModelScope, and any
 * exception is logged with nothing emitted.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import timber.log.Timber
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.dravibex.fiverse.surveyor.data.remote.response.Fiber
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.PolylineOptions

fun GisLayerSharedViewModel.plotFiber(item: MapLayerItem,fiberCables: List<Fiber>) {
    viewModelScope.launch {
        try {
            val points = mutableListOf<LatLng>()
            val lines = ArrayList<PolylineOptions>()
            // A null strokeColor, or a string parseColor rejects, throws here, so the catch logs
            // it and no lines are published.
            val colorInt = Color.parseColor(item.strokeColor!!)
            for (i in fiberCables.indices) {
                // The buffer is reused for each cable; addAll copies the points into each
                // PolylineOptions, so clearing does not alter earlier lines.
                points.clear()
                for (k in fiberCables[i].geometry) {
                    // the latitude is the last value of a coordinate, the longitude the first
                    val latLng = LatLng(k.last(),k.first())
                    points.add(latLng)
                }
                val lineStyle = PolylineOptions()
                lineStyle.color(colorInt)
                lineStyle.addAll(points)
                lineStyle.width(5.0f)
                lines.add(lineStyle)
            }

            // Two cables of 3 and 2 coordinates give two lines of 3 and 2 points; an empty cable
            // list emits nothing.
            if (lines.isNotEmpty()){
                viewModelScope.launch {
                    _surveyorGisState.emit(
                        GisLayerState(
                            currentTasks = setOf(LayerTransaction.FIBER_PATH),
                            lines = lines
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
