package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.repositoryImpl.FeasibilityLocalServiceRepositoryImpl

// Adds the not-feasible entries inside the visible bounds to items; null when the query gives no list.
internal suspend fun FeasibilityLayerSharedViewModel.fetchNotFeasible(items: ArrayList<Any>): Boolean? {
    // Scaled bounds, when set, replace the visible map bounds.
    val bound = FEASIBILITY_SCALED_MAP_BOUNDS ?: mapBounds
    // The cast fails with ClassCastException unless the repository is the local implementation.
    return (feasibilityLocalServiceRepository as FeasibilityLocalServiceRepositoryImpl).run {
        feasibilityLocalServiceDao.getNotFeasibleInBounds(
            bound.southwest.latitude,
            bound.southwest.longitude,
            bound.northeast.latitude,
            bound.northeast.longitude
        )?.let { items.addAll(it) }
    }
}
