package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Only the FAT markers are set; other state fields take their defaults.
 */
suspend fun GisLayerSharedViewModel.emitGisFatBox(fatBoxMarkers: ArrayList<MarkerOptions>) {
    _surveyorGisState.emit(
        GisLayerState(
            currentTasks = setOf(LayerTransaction.GIS_FAT_BOX),
            fatBox = fatBoxMarkers
        )
    )
}
