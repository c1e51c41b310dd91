package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.repositoryImpl.FeasibilityLocalServiceRepositoryImpl

// Adds the FWA feasible entries inside the visible bounds to items; null when the query gives no list.
internal suspend fun FeasibilityLayerSharedViewModel.fetchFwaFeasible(items: ArrayList<Any>): Boolean? {
    // Scaled bounds, when set, take precedence over the visible map bounds.
    val bound = FEASIBILITY_SCALED_MAP_BOUNDS ?: mapBounds
    // Throws ClassCastException for any other repository implementation; an empty result returns
    // false.
    return (feasibilityLocalServiceRepository as FeasibilityLocalServiceRepositoryImpl).run {
        feasibilityLocalServiceDao.getFwaFeasibleInBounds(
            bound.southwest.latitude,
            bound.southwest.longitude,
            bound.northeast.latitude,
            bound.northeast.longitude
        )?.let { items.addAll(it) }
    }
}
