/*
 * After the given job completes, plots the FWA grid only if a selected layer shares fwaGridLayer's
 * itemTransaction. Otherwise, including when the selection is empty, it sends Pair(false, null)
 * loader data under FWA_GRID.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.feature_map_filters.core.GisFeasibilityLayerFilter

suspend fun CoroutineScope.applyFwaGridDataInBackground(
    job: Job,
    viewModel: FeasibilityLayerSharedViewModel
) {
    with(job) {
        // Wait for the background insert to finish before plotting
        join()
        val selectedOptions = viewModel.selectedFeasibilityMapLayers.value
        // A null selection value skips both branches.
        if (selectedOptions != null) {
            if (selectedOptions.isEmpty() || selectedOptions.none { it.itemTransaction == GisFeasibilityLayerFilter.fwaGridLayer.itemTransaction }) {
                viewModel.updateLoaderData(LayerTransaction.FWA_GRID, Pair(false, null))
            } else {
                viewModel.plotFwaGrid()
            }
        }
    }
}
