/*
 * Wraps underground fiber polylines in a GisLayerState whose transaction set is only UG_FIBER and
 * emits it on _surveyorGisState, suspending in the caller's coroutine.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.google.android.gms.maps.model.PolylineOptions

internal suspend fun plotUgFiberState(
    model: GisLayerSharedViewModel,
    lines: ArrayList<PolylineOptions>,
) {
    model._surveyorGisState.emit(
        GisLayerState(
            transaction = setOf(LayerTransaction.UG_FIBER),
            ugFiberLines = lines
        )
    )
}
