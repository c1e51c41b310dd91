package com.dravibex.fiverse.core.presentation.viewmodel

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.feature_map_filters.core.GisFeasibilityLayerFilter

suspend fun CoroutineScope.applyFwaGridData(
    job: Job,
    viewModel: FeasibilityLayerSharedViewModel
) {
    with(job) {
        // Wait for the background insert to finish before plotting
        join()
        val selectedOptions = viewModel.selectedFeasibilityMapLayers.value
        // A null selection skips both branches, leaving the FWA_GRID loader untouched.
        if (selectedOptions != null) {
            // Only a selected filter with fwaGridLayer's id triggers plotting; otherwise the loader is
            // reported false.
            if (selectedOptions.isEmpty() || selectedOptions.none { it.itemTransaction == GisFeasibilityLayerFilter.fwaGridLayer.itemTransaction }) {
                viewModel.updateLoaderData(LayerTransaction.FWA_GRID, Pair(false, null))
            } else {
                viewModel.plotFwaGrid()
            }
        }
    }
}
