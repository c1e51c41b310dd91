/*
 * Swaps the road polylines on the map for a layer transaction. First it removes, from the map and
 * from plottedPolylines, every polyline whose tag matches a key of polylinesData. Then it adds to
 * the map each entry of polylineDataMap whose key is not already among the tags of
 * polylinesOutiSelectedArea. On both sides, keys are compared only after passing through
 * j_2.y0(value, '@', value). The new polylines are appended to heldPolylines, and a
 * PlottedFrameCallback is posted for the next frame.
 */
package com.dravibex.fiverse.surveyor.presentation

import D9.j_2
import android.graphics.Color
import android.view.Choreographer
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.utils.RoadDimens
import com.dravibex.fiverse.utils.addDuplicateRoadLine
import kotlinx.coroutines.CoroutineScope
import app.surveyor.PlottedFrameCallback
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import timber.log.Timber

fun CoroutineScope.handleRoadPolylineRemoval(
    layerTransaction: LayerTransaction,
    polylinesData: LinkedHashMap<String, PolylineOptions>,
    plottedPolylines: MutableList<Polyline>,
    polylinesOutiSelectedArea: MutableList<Polyline>,
    polylineDataMap: MutableMap<String, PolylineOptions>,
    googleMapController: MapLayerController,
    heldPolylines: MutableList<Polyline>,
    isIOSBolt: Boolean,
    addDuplicatePolylineColor: String?,
) {
    val startTime: Long = System.currentTimeMillis()
    Timber.e("handleRoadPolylineRemoval: Execution started for $layerTransaction")

    // Step 1: Preprocess outside IDs for faster lookups
    val outsideRemovedIds =
        polylinesData.keys.mapTo(HashSet()) { j_2.y0(it, '@', it) }

    // Step 2: Bulk remove outside polylines
    val toRemove = plottedPolylines.filter {
        // getTag() may be null, and Kotlin's toString() on a null value yields the string "null",
        // so untagged polylines are matched under that key.
        val id = it.getTag().toString()
        j_2.y0(id, '@', id) in outsideRemovedIds
    }

    // removeAll drops every element equal to one in toRemove, duplicates included. toRemove still
    // holds them for the map removal that follows.
    plottedPolylines.removeAll(toRemove)

// 2.2 Bulk remove from map
    toRemove.forEach { it.remove() }


    val polylinesToPlot = ArrayList<Polyline>()
    // The set is presized to the retained list, and any key already in it keeps the matching data
    // entry from being added again.
    val plottedSet = HashSet<String>(polylinesOutiSelectedArea.size).apply {
        polylinesOutiSelectedArea.forEach {
            val id = it.getTag().toString()
            add(j_2.y0(id, '@', id))
        }
    }

    // LinkedHashMap keeps the order in which polylineDataMap iterates, so polylines are added to
    // the map in that order.
    val newPolylineData = LinkedHashMap<String, PolylineOptions>().apply {
        polylineDataMap.forEach { (id, polyline) ->
            if (j_2.y0(id, '@', id) !in plottedSet) {
                put(id, polyline)
            }
        }
    }

    val googleMap = googleMapController.googleMap

    newPolylineData.forEach {plottedPolyline ->

        val roadPolyLine = googleMap.d(plottedPolyline.value)


        // Restyle polylines whose key has a non-null prefix before ':'
        if (j_2.y0(plottedPolyline.key, ':', plottedPolyline.key) != "null" && isIOSBolt) {
            // When no color is passed, a fixed default hex is used. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            val colorPoli = addDuplicatePolylineColor ?: "#71C522"
            roadPolyLine.m(RoadDimens.laneSurveyRoadWidth)
            roadPolyLine.i(null)
            val colorInt = Color.parseColor(colorPoli)
            roadPolyLine.h(colorInt)
        }
        roadPolyLine.k(plottedPolyline.key)
        roadPolyLine.g(true)
        polylinesToPlot.add(roadPolyLine)
        // addDuplicateRoadLine receives the same list, so anything it appends also goes into
        // heldPolylines below.
        addDuplicateRoadLine(polylinesToPlot, googleMap, plottedPolyline.key, plottedPolyline.value)

    }

    googleMap.t(googleMapController.polylineListener)


    // Only the polylines added in this call are put into heldPolylines; plottedPolylines is not
    // given them here.
    heldPolylines.addAll(polylinesToPlot)

    // Choreographer.getInstance() needs a thread with a Looper and throws IllegalStateException
    // otherwise, so this function must run on such a thread.
    Choreographer.getInstance().postFrameCallback(PlottedFrameCallback(layerTransaction, googleMapController, 6))

    val endTime: Long = System.currentTimeMillis()
    Timber.e("handleRoadPolylineRemoval: Execution completed for $layerTransaction in ${endTime - startTime} ms")
}
