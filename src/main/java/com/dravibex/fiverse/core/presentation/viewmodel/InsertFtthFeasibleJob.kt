/*
 * Saves the passed FTTH feasible response into the local database through insertFtthDataToLocalDB,
 * with the same constant second argument, 528.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.core.enums.LayerTransaction

internal suspend fun FeasibilityLayerSharedViewModel.insertFtthFeasibleJob(feasibilityResponse: FeasibilityResponse) {
    val transaction = LayerTransaction.NONE
    insertFtthDataToLocalDB(feasibilityResponse, 528)
}
