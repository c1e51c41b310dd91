/*
 * Takes every polyline in the given list off the map and empties the list, logs a start and end
 * line for the transaction, then posts a PlottedFrameCallback with 8 for the next frame.
 */
package com.dravibex.fiverse.surveyor.presentation

import app.surveyor.PlottedFrameCallback
import android.view.Choreographer
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.google.android.gms.maps.model.Polyline
import timber.log.Timber

fun CURRENTLY_addRoadPolLiNeS_TO_MAP(
    arePolylinesDrawn: MutableList<Polyline>,
    transaction: LayerTransaction,
    controller: MapLayerController
){
    arePolylinesDrawn.forEach { polyline ->
        polyline.remove()
    }
    // Emptying the list after removal keeps it from holding polylines that are no longer on the
    // map.
    arePolylinesDrawn.clear()
    val startTime = System.currentTimeMillis()
    Timber.i("addRoadPolyLinesToMap: Execution started for $transaction")
    val endTime = System.currentTimeMillis()
    Timber.i("addRoadPolyLinesToMap: Execution completed for $transaction in ${endTime - startTime} ms")
    Choreographer.getInstance().postFrameCallback(PlottedFrameCallback(transaction, controller,8))

}
