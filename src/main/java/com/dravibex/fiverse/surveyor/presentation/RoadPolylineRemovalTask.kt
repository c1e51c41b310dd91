/*
 * Clears the current route polylines off the map and builds a set of route keys from the text
 * before '@' in the state keys. Drawn polylines whose tags share one of those prefixes are dropped
 * from arePolylinesDrawn and from the map. New route polylines are then built from
 * _roadPolylinesState through the DAO's d, with m and a parsed locationColor applied to history
 * roads. Next, t is called with the fragment, and the new lines are stored in routePolylines. The
 * elapsed time is logged, and a PlottedFrameCallback with 7 is posted for the next frame.
 */
package com.dravibex.fiverse.surveyor.presentation

import app.surveyor.PlottedFrameCallback
import android.graphics.Color
import android.view.Choreographer
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.utils.RoadDimens
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber

fun CURRENTLY_REMOVAL_TASK(
    transaction: LayerTransaction,
    routePolylines: MutableList<Polyline>,
    roadPolylinesState: LinkedHashMap<String, PolylineOptions>,
    arePolylinesDrawn: MutableList<Polyline>,
    _roadPolylinesState: Map<String, PolylineOptions>,
    controller: MapLayerController,
    isHistoryRoadsEnable: Boolean,
    locationColor: String
) {
    val startTime = System.currentTimeMillis()
    Timber.i("handleRoadPolylineRemoval: Execution started for $transaction")
    routePolylines.forEach { it.remove() }
    routePolylines.clear()
    // Only the part before the first '@' counts, so the keys "r1@a" and "r1@b" both yield "r1",
    // and the set holds it once.
    val routeKeys = roadPolylinesState.keys.map { key -> key.substringBefore('@') }.toSet()

    // Drawn polylines whose key (before '@') is still in the state are taken off the map
    val removedPolylines = arePolylinesDrawn.filter {
        val polylineKey = it.getTag().toString()
        polylineKey.substringBefore('@') in routeKeys
    }
    // Dropped from the list before leaving the map, so the list no longer holds the lines taken
    // off it.
    arePolylinesDrawn.removeAll(removedPolylines)
    removedPolylines.forEach { it.remove() }

    val newRoutePolylines = _roadPolylinesState.map { (polyKey, polyStyle) ->
        val newPolyline = controller.surveyorLocalServiceDao.d(polyStyle)
        val baseName = polyKey.substringBefore(':')
        if(baseName != "null" && isHistoryRoadsEnable) {
            newPolyline.m(RoadDimens.laneSurveyRoadWidth)
            // Color.parseColor throws IllegalArgumentException for an unparsable locationColor,
            // but it is reached only in this branch.
            newPolyline.h(Color.parseColor(locationColor))
        }
        newPolyline.k(polyKey)
        newPolyline.g(true)
        newPolyline
    }
    controller.surveyorLocalServiceDao.t(controller.fragment)
    routePolylines.addAll(newRoutePolylines)

    val endTime = System.currentTimeMillis()
    Timber.i("handleRoadPolylineRemoval: Execution completed for $transaction in ${endTime - startTime} ms")
    android.view.Choreographer.getInstance().postFrameCallback(PlottedFrameCallback(transaction,controller,7))
}
