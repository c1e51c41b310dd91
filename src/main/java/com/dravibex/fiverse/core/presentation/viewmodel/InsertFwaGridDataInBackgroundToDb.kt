/*
 * Suspending wrapper that passes the feasibility response to the view model's FWA grid insert,
 * together with the fixed value 531.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse

suspend fun CoroutineScope.insertFwaGridDataInBackgroundToDb(
    viewModel: FeasibilityLayerSharedViewModel,
    response: FeasibilityResponse,
) {
    viewModel.insertFwaGridDataToLocalDB(response, 531)
}
