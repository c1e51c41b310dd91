/*
 * Turns two ordered option maps into Polyline lists by passing each entry to the DAO's d, then
 * applying k with the map key and further setters to each result; addDuplicateRoadLine may append
 * extra lines per key. Lines from roadPolylinesState go into roadPolylinesToDraw, and lines from
 * _roadPolylinesState go into arePolylinesDrawn. Only after both lists are filled are oldPolylines
 * removed and cleared, so replacements already exist when the old set goes. A PlottedFrameCallback
 * with 9 is then posted for the next frame.
 */
package com.dravibex.fiverse.surveyor.presentation

import app.surveyor.PlottedFrameCallback
import android.view.Choreographer
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.utils.RoadDimens
import com.dravibex.fiverse.utils.addDuplicateRoadLine
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

internal fun CURRENTLY_BUILD_ROAD_POLYLINES_TASK(
    roadPolylinesState: LinkedHashMap<String, PolylineOptions>,
    _roadPolylinesState: LinkedHashMap<String, PolylineOptions>,
    roadPolylinesToDraw: MutableList<Polyline>,
    arePolylinesDrawn: MutableList<Polyline>,
    oldPolylines: MutableList<Polyline>,
    controller: MapLayerController,
    currentLineColor:Int,
    isHistoryRoadsEnable:Boolean,
    locationCode: Int,
    transaction:LayerTransaction,
) {
    val onComplete = ArrayList<Polyline>()
    val result = ArrayList<Unit>(roadPolylinesState.size)
    val addedPolyline = controller.surveyorLocalServiceDao
    roadPolylinesState.forEach { (polyKey, polyStyle) ->
        val newPolyline = addedPolyline.d(polyStyle)
        newPolyline.k(polyKey)
        newPolyline.h(currentLineColor)
        newPolyline.g(true)
        onComplete += newPolyline
        // Called after the primary line is appended, so any extra lines for this key follow it in
        // onComplete.
        addDuplicateRoadLine(onComplete, addedPolyline, polyKey, polyStyle)
        result += Unit
    }

    val temp = arrayListOf<Polyline>().apply {
        _roadPolylinesState.forEach { (polyKey,polyStyle) ->
            val newPolyline = addedPolyline.d(polyStyle)
            newPolyline.k(polyKey)
            newPolyline.m(RoadDimens.laneSurveyRoadWidth)

            // Text before the first ':', or the whole key when there is none, so "12:a" gives "12"
            // and "null:3" gives the literal "null".
            val baseName = polyKey.substringBefore(':')

            // Only this branch calls h for second-map entries; when history roads are off or the
            // base is "null", h is never called for them.
            if (baseName != "null" && isHistoryRoadsEnable) {
                newPolyline.m(RoadDimens.laneSurveyRoadWidth)
                newPolyline.h(locationCode)
            }

            newPolyline.g(true)
            add(newPolyline)
            addDuplicateRoadLine(this, addedPolyline, polyKey, polyStyle)
        }
    }

    roadPolylinesToDraw.addAll(onComplete)
    arePolylinesDrawn.addAll(temp)

    oldPolylines.forEach { polyline: Polyline ->
        polyline.remove()
    }
    oldPolylines.clear()

    Choreographer.getInstance().postFrameCallback(PlottedFrameCallback(transaction, controller,9))

}
