package com.dravibex.fiverse.core.presentation.viewmodel

import com.google.common.reflect.v_2
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import x4.n_2

internal suspend fun plotPopMwState(
    model: GisLayerSharedViewModel,
    markers: ArrayList<n_2>,
) {
    // Suspends until the emit completes; fields other than transaction and popMwMarkers keep their
    // defaults.
    model._surveyorGisState.emit(
        GisLayerState(
            transaction = v_2.x(LayerTransaction.POP_MW),
            popMwMarkers = markers
        )
    )
}
