/*
 * Forwards the feasibility response to the view model's FWA grid local database insert, supplying
 * the fixed value 531 with it.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse

suspend fun CoroutineScope.insertFwaGridDataToDb(
    viewModel: FeasibilityLayerSharedViewModel,
    response: FeasibilityResponse,
) {
    viewModel.insertFwaGridDataToLocalDB(response, 531)
}
