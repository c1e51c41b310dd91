/*
 * Suspends until the passed job completes, then checks whether the selected feasibility layers
 * include the FTTH feasible filter, and either plots that layer or marks its loader as finished
 * with no error.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import kotlinx.coroutines.Job

internal suspend fun FeasibilityLayerSharedViewModel.awaitAndPlotFtthFeasible(jobs: Job) {
    // Wait for the job to complete
    jobs.join()

    val ftthFeasibleFilter =
        findFilter(
            LayerType.FEASIBILITY,
            EntityType.FTTH_FEASIBLE,
        )

    // When the selection value is null, nothing is plotted or updated.
    selectedFeasibilityMapLayers.value?.let { layers ->
        if (layers.isNotEmpty() && layers.contains(ftthFeasibleFilter)) {
            plotFtthFeasible()
        } else {
            updateLoaderData(
                LayerTransaction.FTTH_FEASIBLE,
                Pair(false, null),
            )
        }
    }
}
