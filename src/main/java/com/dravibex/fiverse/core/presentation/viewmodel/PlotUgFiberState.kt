package com.dravibex.fiverse.core.presentation.viewmodel

import com.google.common.reflect.v_2
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import x4.s_2

internal suspend fun plotUgFiberState(
    model: GisLayerSharedViewModel,
    lines: ArrayList<s_2>,
) {
    // Sends a UG_FIBER transaction with only ugFiberLines set; other fields keep their defaults.
    model._surveyorGisState.emit(
        GisLayerState(
            transaction = v_2.x(LayerTransaction.UG_FIBER),
            ugFiberLines = lines
        )
    )
}
