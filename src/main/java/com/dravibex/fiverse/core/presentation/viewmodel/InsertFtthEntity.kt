/*
 * Writes the FTTH layer's metadata row, reusing the found row's id and bounds when one exists,
 * else the bounds built from the response polygon, else the current map bounds.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity

/**
 * Inserts the FTTH module metadata entity into local DB.
 */
internal suspend fun FeasibilityLayerSharedViewModel.insertFtthEntity(
    entity: FeasibilityModuleMetaDataEntity?,
    bounds: LatLngBounds?,
    newCalculatedBoundForViewPort: LatLngBounds?,
    layerId: Int,
) {
    // All four fields run the same fallback chain, so they come from one bounds object; with no
    // stored row, for example, the polygon bounds' southwest gives the minimums and northeast the
    // maximums.
    feasibilityLocalServiceRepository.insertMetaData(
        FeasibilityModuleMetaDataEntity(
            id = entity?.id,
            minLatitude = (bounds ?: newCalculatedBoundForViewPort
            ?: mapBounds).southwest.latitude,
            minLongitude = (bounds ?: newCalculatedBoundForViewPort
            ?: mapBounds).southwest.longitude,
            maxLatitude = (bounds ?: newCalculatedBoundForViewPort
            ?: mapBounds).northeast.latitude,
            maxLongitude = (bounds ?: newCalculatedBoundForViewPort
            ?: mapBounds).northeast.longitude,
            feasibilityLayerId = layerId
        )
    )
}
