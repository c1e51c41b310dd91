/*
 * Suspending wrapper that passes the feasibility response to the view model's FWA insert, together
 * with the fixed value 529.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse

suspend fun CoroutineScope.insertFwaFeasibilityDataInBackground(
    viewModel: FeasibilityLayerSharedViewModel,
    response: FeasibilityResponse,
    ) {
    viewModel.insertFwaDataToLocalDB(response, 529)
}
