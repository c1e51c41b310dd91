package com.dravibex.fiverse.core.presentation.viewmodel

import F9.M
import kotlinx.coroutines.CoroutineScope
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.feature_map_filters.core.GisFeasibilityLayerFilter

suspend fun CoroutineScope.applyFwaGridDataInBackground(
    job: M,
    viewModel: FeasibilityLayerSharedViewModel
) {
    with(job) {
        // Wait for the background insert to finish before plotting
        o()
        // Same logic as applyFwaGridData; a null selection changes nothing.
        val selectedOptions = viewModel.selectedFeasibilityMapLayers.d()
        if (selectedOptions != null) {
            // Plots only when fwaGridLayer is selected; otherwise the FWA_GRID loader gets false
            // with no payload.
            if (selectedOptions.isEmpty() || !selectedOptions.contains(GisFeasibilityLayerFilter.fwaGridLayer)) {
                viewModel.updateLoaderData(LayerTransaction.FWA_GRID, Pair(false, null))
            } else {
                viewModel.plotFwaGrid()
            }
        }
    }
}
