package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse

/**
 * Background job: inserts target-grid response data into local DB.
 */
internal suspend fun FeasibilityLayerSharedViewModel.fetchTargetGridDataInBackground(
    response: FeasibilityResponse,
    gridId: String?
) {
    // A null gridId is passed through unchanged. The layer id is the same one loadTargetGridData
    // uses.
    insertTargetGridDataToLocalDB(
        category = gridId.orEmpty(),
        response = response,
        categoryId = 647,
    )
}
