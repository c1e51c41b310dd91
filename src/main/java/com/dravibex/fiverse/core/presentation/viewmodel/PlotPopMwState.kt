/*
 * Publishes POP microwave markers as a GisLayerState tagged only with POP_MW, leaving omitted
 * constructor fields at their defaults; it must run in a coroutine because emit suspends.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.presentation.states.GisLayerState
import com.google.android.gms.maps.model.MarkerOptions

internal suspend fun plotPopMwState(
    model: GisLayerSharedViewModel,
    markers: ArrayList<MarkerOptions>,
) {
    model._surveyorGisState.emit(
        GisLayerState(
            transaction = setOf(LayerTransaction.POP_MW),
            popMwMarkerOptions = markers
        )
    )
}
