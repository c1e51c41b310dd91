/*
 * Replots a layer from scratch. It takes every polyline in plottedPolylines off the map, empties
 * that list, and drops each data entry whose j_2.y0(key, '@', key) matches a retained polyline's
 * tag. The remaining entries go to MapLayerController.plotPolylineBatch in batches of 50. If none
 * remain, the LayerPlottedAction is invoked at once. A performance trace is started before
 * plotting and stopped once the plotting call returns.
 */
package com.dravibex.fiverse.surveyor.presentation

import A8.i
import D9.j_2
import com.dravibex.fiverse.core.enums.LayerTransaction
import kotlinx.coroutines.CoroutineScope
import app.surveyor.LayerPlottedAction
import tracing.PerformanceTraceFactory
import kotlin.jvm.internal.Ref
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber

fun CoroutineScope.plotPolylinesWithChoreographer(
    layerTransaction: LayerTransaction,
    plottedPolylines: MutableList<Polyline>,
    retainedPolylines: MutableList<Polyline>,
    polylineDataMap: MutableMap<String, PolylineOptions>,
    googleMapController: MapLayerController
) {
    val startTime: Long = System.currentTimeMillis()
    Timber.e("handleRoadPolylineRemoval: Execution started for $layerTransaction")

    /// Step 1: Remove plotted polylines from the map
    plottedPolylines.forEach { it.remove() }
    // The same list is then passed to plotPolylineBatch, so it starts empty.
    plottedPolylines.clear()

    // Step 2: Skip data whose id matches a retained polyline
    val plottedSet = HashSet<String>(retainedPolylines.size).apply {
        retainedPolylines.forEach {
            val id = it.getTag().toString()
            add(j_2.y0(id, '@', id))
        }
    }

    // filterKeys builds a new map in the source's iteration order and leaves polylineDataMap
    // unchanged.
    val newPolylineData = polylineDataMap.filterKeys { j_2.y0(it, '@', it) !in plottedSet }

    // Step 3: Prepare the completion action and the performance trace
    val onComplete = LayerPlottedAction(googleMapController, layerTransaction, startTime)
    val frame = PerformanceTraceFactory.startTrace("plotPolylinesWithChoreographer")
    val googleMap = googleMapController.googleMap

    // With nothing to plot, completion runs synchronously and the trace is stopped before
    // returning, so neither is skipped.
    if (newPolylineData.isEmpty()) {
        Timber.tag("MapLayerController")
        Timber.d("No polylines to plot, calling onComplete directly.")
        onComplete.invoke()
        frame.stop()
        return
    }

    val allKeys = i.N0(newPolylineData.keys)
    val batchSize = 50
    // This is a ceiling division: 120 keys give (120 + 49) / 50 = 3 batches, and 50 keys give
    // exactly 1.
    val totalBatches = (allKeys.size + batchSize - 1) / batchSize
    // The IntRef starts at 0 and is passed by reference, so plotPolylineBatch reads and updates
    // the same counter.
    val batchIndex = Ref.IntRef()
    val onePolylineList = mutableListOf<Polyline>()

    // Step 4: Plot the polylines in batches
    MapLayerController.plotPolylineBatch(
        batchIndex,
        totalBatches,
        plottedPolylines,
        onePolylineList,
        googleMap,
        googleMapController,
        onComplete,
        allKeys,
        newPolylineData
    )

    frame.stop()

}
