/*
 * Emits RSU markers on _surveyorGisState as a GisLayerState whose transaction set holds only RSU;
 * callers need a coroutine since emit suspends.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.google.android.gms.maps.model.MarkerOptions

internal suspend fun plotRsuState(
    model: GisLayerSharedViewModel,
    markers: ArrayList<MarkerOptions>,
) {
    model._surveyorGisState.emit(
        GisLayerState(
            transaction = setOf(LayerTransaction.RSU),
            rsuMarkers = markers
        )
    )
}
