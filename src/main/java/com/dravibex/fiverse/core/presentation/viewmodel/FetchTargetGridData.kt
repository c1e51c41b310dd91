package com.dravibex.fiverse.core.presentation.viewmodel

import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Fetches target grid data for every requested category in parallel, then clears the in-progress bounds.
internal suspend fun FeasibilityLayerSharedViewModel.fetchTargetGridDataForCategories(
    scope: CoroutineScope,
    categories: List<String>
) {
    // awaitAll rethrows any fetch failure, so the bounds below then stay in progress.
    val processedData = categories
        .map { category ->
            scope.async { getTargetGridData(category) }
        }
        .awaitAll()
    Timber.d("Target grid data fetched successfully: $processedData")
    // Remove before nulling, since removal needs the current bounds.
    inProgressTargetGridApiCallingBounds.remove(scaledTargetGridMapBounds)
    scaledTargetGridMapBounds = null
}
