package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse

/**
 * Background job: inserts "not feasible" response data into local DB.
 */
internal suspend fun FeasibilityLayerSharedViewModel.notFeasibleDataJob(
    response: FeasibilityResponse
) {
    // The layer id is fixed here, so every not-feasible insert is stored under the same layer.
    insertNotFeasibleDataToLocalDB(
        response = response,
        layerId = 530,
    )
}
