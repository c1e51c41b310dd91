/*
 * Fetches several feasibility layers at once for a map area and merges them into one
 * FeasibilityResponse. Each requested transaction becomes an async repository call, and its result
 * is reduced to a success flag, an error message and data. Once all calls finish, the data from
 * every successful call is joined per category. A merged response goes to onResult. If every
 * category is empty, the loader gets a not-found update and onResult receives null. If no call
 * succeeds, the loader gets the first error and onFailure runs.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.core.enums.LayerTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun FeasibilityLayerSharedViewModel.getAllFeasibilityLayersBody(
    scope: CoroutineScope,
    transactionsToPerform: MutableMap<LayerTransaction, Any>,
    onResult: (FeasibilityResponse?) -> Unit,
    loaderDescription: String,
    onFailure: () -> Unit,
    selectedCircleBounds: LatLngBounds?,
    topLeftAndBottomRightCoordinates: LatLngBounds,
) {
    // Only each entry's key decides which request is launched.
    val deferredResults = transactionsToPerform.entries.map { (
                                                                    transaction,
                                                                    item,
                                                                ),
        ->
        scope.async {
            // Each deferred yields the transaction paired with a Triple of success flag, error
            // message and data. A transaction with no matching request below is paired with null.
            transaction to when (transaction) {
                LayerTransaction.FTTH_FEASIBLE ->
                    FeasibilityRepository.getFtthFeasibility(
                        selectedCircleBounds,
                        topLeftAndBottomRightCoordinates,
                    )
                LayerTransaction.FTTH_FEASIBLE_POINT ->
                    FeasibilityRepository.getFtthFeasiblePoint(
                        selectedCircleBounds,
                        topLeftAndBottomRightCoordinates,
                    )
                LayerTransaction.FWA_FEASIBLE ->
                    FeasibilityRepository.getFwaFeasibility(
                        selectedCircleBounds,
                        topLeftAndBottomRightCoordinates,
                    )
                LayerTransaction.FEASIBILITY_POINT ->
                    FeasibilityRepository.getFeasibilityPoint(
                        selectedCircleBounds,
                        topLeftAndBottomRightCoordinates,
                    )
                else -> null
            }?.let { response ->
                when (response) {
                    is AppResponse.Failure -> {
                        Triple(false, response.message, null)
                    }
                    is AppResponse.Success -> {
                        Triple(true, null, response.data)
                    }
                }
            }
        }
    }

    // Await all results
    val results = if (deferredResults.isEmpty()) emptyList() else deferredResults.awaitAll()

    // Initialize lists to collect responses
    val ftthFeasibleResponses = mutableListOf<FeatureResponseItem>()
    val fwaFeasibleResponses = mutableListOf<FeatureResponseItem>()
    val notFeasibleResponses = mutableListOf<FeatureResponseItem>()
    val fwaGridResponses = mutableListOf<FeatureResponseItem>()
    val targetGridResponses = mutableListOf<FeatureResponseItem>()
    val coordinates = mutableListOf<List<List<Double>>>()

    // Check if any results were successful
    val isSuccessful = results.any { it.second?.first == true }

    // Extract the first error message if any request failed
    val errorMessage = results.firstOrNull { it.second?.first != true }?.second?.second

    // One success is enough: failed calls are then dropped. For example, if FTTH succeeds and FWA
    // fails, the merged result holds only FTTH data. An empty map leaves results empty, so it ends
    // in the failure branch with the default message.
    if (isSuccessful) {
        // Collect data from all results
        results.forEach {
                item ->
            ftthFeasibleResponses.addAll(item.second?.third?.ftth_feasible ?: emptyList())
            fwaFeasibleResponses.addAll(item.second?.third?.fwa_feasible ?: emptyList())
            notFeasibleResponses.addAll(item.second?.third?.not_feasible ?: emptyList())
            fwaGridResponses.addAll(item.second?.third?.fwa_grid ?: emptyList())
            targetGridResponses.addAll(item.second?.third?.target_grid ?: emptyList())
            // Coordinates are merged, but the emptiness check below does not count them. A result
            // that has only coordinates is therefore still treated as not found.
            item.second?.third?.coordinates?.let { it1
                -> coordinates.addAll(it1)
            }
        }

        // Check if no data was found
        if (ftthFeasibleResponses.isEmpty() &&
            fwaFeasibleResponses.isEmpty() &&
            notFeasibleResponses.isEmpty() &&
            fwaGridResponses.isEmpty() &&
            targetGridResponses.isEmpty()
        ) {
            // The first entry always exists here, since success needs at least one result. Its
            // name also builds the message, e.g. "FTTH_FEASIBLE data not found".
            updateLoaderData(
                transactionsToPerform.entries.firstOrNull()?.key as LayerTransaction,
                null to "${transactionsToPerform.entries.firstOrNull()?.key} data not found",
                loaderDescription,
            )
            onResult(null)
        } else {
            // Each list keeps the map's iteration order, so items from earlier transactions come
            // first in each category.
            onResult(
                FeasibilityResponse(
                    coordinates = coordinates,
                    ftth_feasible = ftthFeasibleResponses,
                    fwa_feasible = fwaFeasibleResponses,
                    not_feasible = notFeasibleResponses,
                    fwa_grid = fwaGridResponses,
                    target_grid = targetGridResponses,
                ),
            )
        }
    } else {
        // Handle failure case using the first error message
        updateLoaderData(
            LayerTransaction.NONE,
            null to (errorMessage ?: "Unknown error occurred"),
            loaderDescription,
        )
        // The loader is updated with NONE before onFailure runs. errorMessage comes from the first
        // non-successful result, which may be an unmatched transaction that has no message.
        onFailure()
    }
}
