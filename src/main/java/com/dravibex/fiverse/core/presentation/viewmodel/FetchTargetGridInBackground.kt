/*
 * Extends the shared feasibility view model with a suspending lookup that logs the query box, then
 * asks the local DAO for target grid rows of one category and appends them to the caller's list.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import timber.log.Timber
import com.dravibex.fiverse.core.data.repositoryImpl.FeasibilityLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.model.MapLayerItem

// Adds the target grid entries of the item's category inside the visible bounds to items;
// null when the query gives no list.
internal suspend fun FeasibilityLayerSharedViewModel.fetchTargetGrid(
    item: MapLayerItem?,
    items: ArrayList<Any>
): Boolean? {
    // Scaled bounds win when set; southwest gives the minimum latitude and longitude, northeast
    // the maximum.
    val bound = FEASIBILITY_SCALED_MAP_BOUNDS ?: mapBounds
    return (feasibilityLocalServiceRepository as FeasibilityLocalServiceRepositoryImpl).run {
        val logger = Timber
        // Timber applies this tag only to the next log call, so it must come directly before d.
        logger.tag("TargetGrid")
        logger.d(
            "getTargetGridBasedOnBounds minLat ${bound.southwest.latitude} " +
                    "minLng ${bound.southwest.longitude} " +
                    "maxLat ${bound.northeast.latitude} " +
                    "maxLng ${bound.northeast.longitude}"
        )
        // A null item passes a null category; an empty result makes addAll return false, not null.
        feasibilityLocalServiceDao.getTargetGridInBoundsByCategory(
            bound.southwest.latitude,
            bound.southwest.longitude,
            bound.northeast.latitude,
            bound.northeast.longitude,
            item?.category
        )
            ?.let { items.addAll(it) }
    }
}
