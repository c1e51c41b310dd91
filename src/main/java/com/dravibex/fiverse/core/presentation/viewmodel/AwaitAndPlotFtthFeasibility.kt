/*
 * Waits for the given job to finish, then plots FTTH feasible data only when the selected
 * feasibility map layers contain the FTTH feasible filter; otherwise it resets the FTTH feasible
 * loader entry to false.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import kotlinx.coroutines.Job

internal suspend fun FeasibilityLayerSharedViewModel.awaitAndPlotFtthFeasibility(jobs: Job) {
    // Wait for the job to complete
    jobs.join()

    val ftthFeasibilityPointFilter =
        findFilter(
            LayerType.FEASIBILITY,
            EntityType.FTTH_FEASIBLE,
        )

    // A null selection skips both branches, so nothing is plotted and the loader is left
    // unchanged.
    selectedFeasibilityMapLayers.value?.let { layers ->
        if (layers.isNotEmpty() && layers.contains(ftthFeasibilityPointFilter)) {
            plotFtthFeasible()
        } else {
            updateLoaderData(
                LayerTransaction.FTTH_FEASIBLE,
                Pair(false, null),
            )
        }
    }
}
