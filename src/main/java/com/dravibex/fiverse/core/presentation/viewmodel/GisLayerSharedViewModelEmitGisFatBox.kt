package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import x4.n_2

/**
 * Only fatBox is set; other state fields take their defaults.
 */
suspend fun GisLayerSharedViewModel.emitGisFatBox(fatBoxMarkers: ArrayList<n_2>) {
    _surveyorGisState.emit(
        GisLayerState(
            currentTasks = setOf(LayerTransaction.GIS_FAT_BOX),
            fatBox = fatBoxMarkers
        )
    )
}
