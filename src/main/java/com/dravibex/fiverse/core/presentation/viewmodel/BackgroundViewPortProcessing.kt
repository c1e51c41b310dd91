package com.dravibex.fiverse.core.presentation.viewmodel

import timber.log.Timber
import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.data.repositoryImpl.FeasibilityLocalServiceRepositoryImpl
import com.dravibex.fiverse.utils.utilities.MapUtility

/**
 * Fetches target grid data for the category over the virtual bounds unless stored metadata already
 * covers them.
 */
internal suspend fun FeasibilityLayerSharedViewModel.backgroundViewPortProcessing(
    currentBounds: LatLngBounds,
    category: String
) {
    // Pair of the overlap percentage and the virtual bounds
    val virtualBound = MapUtility.calculateVirtualBounds(mapBounds, currentBounds)

    Timber.d("virtualBound: $virtualBound")

    // Without virtual bounds there is nothing to compare or fetch, so the function stops.
    val currentVirtualBounds = virtualBound.second ?: return

    // Check whether some data is already available in the current virtual bounds.
    val existingMetaData = (feasibilityLocalServiceRepository as FeasibilityLocalServiceRepositoryImpl)
        .feasibilityLocalServiceDao.getAllModuleMetaData()
    Timber.d("Fetched feasibility metadata: $existingMetaData")

    val isVirtualBoundDataExist = existingMetaData.any { metaData ->
        val existingMetaDataBounds = metaData.toLatLngBounds()

        // Overlap between existing feasibility bounds and current virtual bounds
        val overlap = MapUtility.calculateOverlapPercentage(
            MapUtility.getPolygonPoints(existingMetaDataBounds),
            MapUtility.getPolygonPoints(currentVirtualBounds) // Compare against current virtual view
        )

        // A stored region counts as covering only at 85 percent overlap or more.
        overlap >= 85.0
    }

    Timber.d("isVirtualBoundDataExist: $isVirtualBoundDataExist")

    // Both must hold: first value at most 25, and no stored region covering.
    if (virtualBound.first <= 25.0 && !isVirtualBoundDataExist) {
        Timber.d("Fetching target grid data in background for virtualBound: $virtualBound, category: $category")

        // We delete all the existing target grid data for this category, as we are fetching a new set of data
        deleteTargetGridData(category)

        getTargetGridDataInBackground(currentVirtualBounds, category)
    }
}
