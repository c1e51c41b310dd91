package com.dravibex.fiverse.surveyor.presentation

import logging.AppLogger
import app.surveyor.PlottedFrameCallback
import android.view.Choreographer
import com.dravibex.fiverse.core.enums.LayerTransaction
import x4.r_2

fun CURRENTLY_addRoadPolLiNeS_TO_MAP(
    arePolylinesDrawn: MutableList<r_2>,
    transaction: LayerTransaction,
    controller: MapLayerController
){
    arePolylinesDrawn.forEach { polyline ->
        polyline.f()
    }
    // clear runs after the loop because changing the list inside forEach would throw
    // ConcurrentModificationException.
    arePolylinesDrawn.clear()
    val startTime = System.currentTimeMillis()
    AppLogger.info("addRoadPolyLinesToMap: Execution started for $transaction")
    val endTime = System.currentTimeMillis()
    AppLogger.info("addRoadPolyLinesToMap: Execution completed for $transaction in ${endTime - startTime} ms")
    // This callback is queued for the next frame, and only after the list is empty.
    Choreographer.getInstance().postFrameCallback(PlottedFrameCallback(transaction, controller,8))

}
