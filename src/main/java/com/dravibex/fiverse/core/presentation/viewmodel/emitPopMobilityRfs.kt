/*
 * Emits a ready-made list of POP mobility RFS markers through _surveyorGisState, wrapped in a
 * GisLayerState whose only transaction is POP_MOBILITY_RFS.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.google.android.gms.maps.model.MarkerOptions

internal suspend fun GisLayerSharedViewModel.emitPopMobilityRfs(markers: ArrayList<MarkerOptions>) =
    _surveyorGisState.emit(
        value = GisLayerState(
            transaction = setOf(LayerTransaction.POP_MOBILITY_RFS),
            popMobilityRfsPopMarkerOptions = markers
        )
    )
