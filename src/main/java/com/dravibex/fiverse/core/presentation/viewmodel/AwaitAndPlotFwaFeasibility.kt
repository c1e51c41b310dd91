/*
 * After the given job joins, plots FWA feasible data if the selected feasibility layers contain
 * the filter found for the FTTH_FWA entity type; otherwise it sets the FWA_FEASIBLE loader entry
 * to false with no message.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import kotlinx.coroutines.Job

internal suspend fun FeasibilityLayerSharedViewModel.awaitAndPlotFwaFeasibility(jobs: Job) {
    // Wait for the job to complete
    jobs.join()
    val fwaFeasibilityPointFilter = findFilter(LayerType.FEASIBILITY, EntityType.FTTH_FWA)

    selectedFeasibilityMapLayers.value?.let { layers ->
        if (layers.isNotEmpty() && layers.contains(fwaFeasibilityPointFilter)) {
            plotFwaFeasible()
        } else {
            updateLoaderData(
                LayerTransaction.FWA_FEASIBLE,
                Pair(false, null),
            )
        }
    }
}
