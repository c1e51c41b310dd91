/*
 * Fetches FTTH feasibilities inside the scaled feasibility bounds, or the current map bounds when
 * those are null, and appends them to the caller's list.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

suspend fun FeasibilityLayerSharedViewModel.addFtthFeasibleInBounds(resultList: ArrayList<Any>): Boolean? {
    val bounds = FEASIBILITY_SCALED_MAP_BOUNDS ?: mapBounds
    return feasibilityLocalServiceRepository.getFtthFeasibilities(
        bounds.southwest.latitude,
        bounds.southwest.longitude,
        bounds.northeast.latitude,
        bounds.northeast.longitude
    )
        ?.let {
            // Returns the result of addAll, or null when the repository returns null.
            resultList.addAll(it)
        }

}
