/*
 * Waits for the given job to complete, then checks whether the FTTH_FWA feasibility filter is
 * among the selected map layers. If it is, the FWA feasible layer is plotted. Otherwise, loader
 * data Pair(false, null) is sent under FWA_FEASIBLE.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType

suspend fun CoroutineScope.applyFwaFeasibleData(
    job: Job,
    viewModel: FeasibilityLayerSharedViewModel
) {
    with(job) {
        // Wait for the background insert to finish before plotting
        join()

        val feasibilityLayerType = LayerType.FEASIBILITY
        val entityType = EntityType.FTTH_FWA

        val feasibility = viewModel.findFilter(feasibilityLayerType, entityType)
        val selectedOptions = viewModel.selectedFeasibilityMapLayers.value
        // When the selection value is null, nothing is plotted and the loader is not updated.
        if (selectedOptions != null) {
            if (selectedOptions.isEmpty() || !selectedOptions.contains(feasibility)) {
                viewModel.updateLoaderData(LayerTransaction.FWA_FEASIBLE, Pair(false, null))
            } else {
                viewModel.plotFwaFeasible()
            }
        }
    }
}
