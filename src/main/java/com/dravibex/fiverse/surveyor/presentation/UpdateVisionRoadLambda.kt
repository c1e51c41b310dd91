/*
 * Runs the view model's updateVisionRoadWork on the IO dispatcher and suspends the caller until it
 * returns, passing id and remoteId unchanged.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.updateVisionRoadLambda(
    viewModel: SurveyorFragmentViewModel,
    id: Int,
    remoteId: Boolean
) {
    withContext(Dispatchers.IO) {
        viewModel.updateVisionRoadWork(id, remoteId)
    }
}
