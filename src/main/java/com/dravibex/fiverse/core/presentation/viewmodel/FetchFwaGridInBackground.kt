package com.dravibex.fiverse.core.presentation.viewmodel

import com.dravibex.fiverse.core.data.repositoryImpl.FeasibilityLocalServiceRepositoryImpl

// Adds the FWA grid entries inside the visible bounds to items; null when the query gives no list.
internal suspend fun FeasibilityLayerSharedViewModel.fetchFwaGrid(items: ArrayList<Any>): Boolean? {
    // FEASIBILITY_SCALED_MAP_BOUNDS wins over mapBounds whenever it is non-null.
    val bound = FEASIBILITY_SCALED_MAP_BOUNDS ?: mapBounds
    return (feasibilityLocalServiceRepository as FeasibilityLocalServiceRepositoryImpl).run {
        // Arguments go min lat, min lng, max lat, max lng; false when nothing matched.
        feasibilityLocalServiceDao.getFwaGridInBounds(
            bound.southwest.latitude,
            bound.southwest.longitude,
            bound.northeast.latitude,
            bound.northeast.longitude
        )?.let { items.addAll(it) }
    }
}
