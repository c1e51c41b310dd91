/*
 * Hands a feasibility response to the shared view model to store locally as not-feasible data,
 * passing a fixed value.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.core.enums.LayerTransaction

suspend fun insertNotFeasibleData(
    response: FeasibilityResponse, model: FeasibilityLayerSharedViewModel,
) {
    val transaction = LayerTransaction.NONE
    model.insertNotFeasibleDataToLocalDB(response, 530)
}
