package com.dravibex.fiverse.core.presentation.viewmodel

import com.google.common.reflect.v_2
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import x4.n_2

internal suspend fun plotRsuState(
    model: GisLayerSharedViewModel,
    markers: ArrayList<n_2>,
) {
    // Sends an RSU transaction carrying only rsuMarkers; other GisLayerState fields use their
    // defaults.
    model._surveyorGisState.emit(
        GisLayerState(
            transaction = v_2.x(LayerTransaction.RSU),
            rsuMarkers = markers
        )
    )
}
