/*
 * Turns each underground fiber geometry into one polyline in the layer's stroke color at width 5,
 * and emits them via plotUgFiberState only if at least one was built. An exception while building,
 * such as a null or unparseable stroke color, is logged and nothing is emitted.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.remote.response.Fiber
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem
import kotlinx.coroutines.launch
import timber.log.Timber
import com.google.android.gms.maps.model.PolylineOptions

internal fun plotUgFiber(
    model: GisLayerSharedViewModel,
    item: MapLayerItem,
    fibers: List<Fiber>,
) {
    try {
        val lines = ArrayList<PolylineOptions>()
        val points = ArrayList<LatLng>()
        val color=Color.parseColor(item.strokeColor!!)

        var index = 0
        val totalCount = fibers.size

        while (index < totalCount) {
            // One points list is reused for every fiber; addAll copies the vertices into the
            // options, so clearing it here starts the next fiber fresh.
            points.clear()
            // Each point's first value becomes latitude and its last longitude; an empty point
            // throws and is caught below.
            fibers[index].geometry.forEach { point ->
                points += LatLng(point.first().toDouble(), point.last().toDouble())
            }

            lines += PolylineOptions().apply {
                color(color)
                addAll(points)
                width(5f)
            }
            index++
        }

        if (lines.isNotEmpty()) {
            model.viewModelScope.launch {
                plotUgFiberState(model, lines)
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}
