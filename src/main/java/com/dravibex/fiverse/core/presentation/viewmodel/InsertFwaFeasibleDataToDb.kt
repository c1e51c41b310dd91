/*
 * Forwards the feasibility response to the view model's FWA local database insert, supplying the
 * fixed value 529 with it.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse

suspend fun CoroutineScope.insertFwaFeasibleDataToDb(
    viewModel: FeasibilityLayerSharedViewModel,
    response: FeasibilityResponse,
) {
    viewModel.insertFwaDataToLocalDB(response, 529)
}
