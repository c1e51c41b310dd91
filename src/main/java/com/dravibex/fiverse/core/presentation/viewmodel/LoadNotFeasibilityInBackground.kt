/*
 * Waits for the given job to finish, then plots the not-feasible layer if its filter is among the
 * selected feasibility layers. Otherwise it marks the not-feasible loader entry with false and
 * null.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import kotlinx.coroutines.Job

suspend fun loadNotFeasibilityInBackground(
    source: Job, model: FeasibilityLayerSharedViewModel,
) {
    // Wait for the background job before deciding what to plot
    source.join()

    val feasibilityLayer = model.findFilter(LayerType.FEASIBILITY, EntityType.NOT_FEASIBLE)
    // A null selection returns early, so the loader entry is left unchanged in that case.
    val selectedMapLayers = model.selectedFeasibilityMapLayers.value ?: return

    if (selectedMapLayers.isNotEmpty() && feasibilityLayer in selectedMapLayers) {
        model.plotNotFeasible()
    } else {
        model.updateLoaderData(LayerTransaction.NOT_FEASIBLE, Pair(false, null))
    }
}
