/*
 * When polylines are already drawn, rebuilds each old polyline by passing its own options to the
 * DAO's d. The tag has the MISSING label swapped for the USER_DRIVEN label. A colour is picked
 * from the base key, with m applied for history roads. The new lines and any duplicates are
 * appended to arePolylinesDrawn. Old polylines are then removed and cleared in every case, and a
 * PlottedFrameCallback with 10 is posted for the next frame.
 */
package com.dravibex.fiverse.surveyor.presentation

import app.surveyor.PlottedFrameCallback
import android.graphics.Color
import android.view.Choreographer
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.utils.RoadDimens
import com.dravibex.fiverse.utils.addDuplicateRoadLine
import com.dravibex.fiverse.utils.toPolylineOptions
import com.google.android.gms.maps.model.Polyline

fun CURRENTLY_HIGHLIGHT_ROAD_POLYLINES(
    arePolylinesDrawn: MutableList<Polyline>,
    oldPolylines: MutableList<Polyline>,
    controller: MapLayerController,
    isHistoryRoadsEnable: Boolean,
    transaction: LayerTransaction,
) {
    // With nothing drawn, no copies are made, yet the old polylines are still removed below.
    if(arePolylinesDrawn.isNotEmpty()) {
        val filteredData = ArrayList<Polyline>()
        oldPolylines.forEach { polyline ->
            val polylineKey = polyline.getTag().toString().replace(
                LayerType.MISSING.label(),
                LayerType.USER_DRIVEN.label()
            )
            val newPolyline =
                controller.surveyorLocalServiceDao.d(polyline.toPolylineOptions())
            // Example: the tag "null:4" gives the base "null", so the second colour is used and m
            // is skipped; "7:4" gives "7" and the first colour.
            val baseName = polylineKey.substringBefore(':')
            val styleColor =
                if (baseName != "null") "#71C522" else "#99C3FD"
            if (baseName != "null" && isHistoryRoadsEnable) {
                newPolyline.m(RoadDimens.laneSurveyRoadWidth)
            }
            newPolyline.h(Color.parseColor(styleColor))
            newPolyline.k(polylineKey)
            newPolyline.g(true)
            filteredData.add(newPolyline)
            addDuplicateRoadLine(
                filteredData,
                controller.surveyorLocalServiceDao,
                polylineKey,
                newPolyline.toPolylineOptions(),
            )
        }
        arePolylinesDrawn.addAll(filteredData)
    }

    oldPolylines.forEach { polyline -> polyline.remove() }
    oldPolylines.clear()
    Choreographer.getInstance().postFrameCallback(PlottedFrameCallback(transaction, controller,10))
}
