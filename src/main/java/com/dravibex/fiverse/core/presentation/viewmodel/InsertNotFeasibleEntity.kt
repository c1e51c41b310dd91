/*
 * Builds a FeasibilityModuleMetaDataEntity for the given layer and passes it to the repository's
 * insertMetaData. The stored entity's id is carried over, or null when no entity was found.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity

/**
 * Each field is picked on its own by its elvis chain. When initialValue is null and
 * coordinateBounds is set, all four values come from coordinateBounds; mapBounds is read only when
 * both are null.
 */
internal suspend fun FeasibilityLayerSharedViewModel.insertNotFeasibleEntity(
    filteredEntity: FeasibilityModuleMetaDataEntity?,
    initialValue: LatLngBounds?,
    coordinateBounds: LatLngBounds?,
    layerId: Int
) {

    // Bounds are taken from the stored entity first, then from the response coordinates, then from the map
    feasibilityLocalServiceRepository.insertMetaData(
        feasibilityModuleMetaDataEntity = FeasibilityModuleMetaDataEntity(
            id = filteredEntity?.id,
            northeastLat = initialValue?.northeast?.latitude
                ?: coordinateBounds?.northeast?.latitude
                ?: mapBounds.northeast.latitude,
            northeastLng = initialValue?.northeast?.longitude
                ?: coordinateBounds?.northeast?.longitude
                ?: mapBounds.northeast.longitude,
            southwestLat = initialValue?.southwest?.latitude
                ?: coordinateBounds?.southwest?.latitude
                ?: mapBounds.southwest.latitude,
            southwestLng = initialValue?.southwest?.longitude
                ?: coordinateBounds?.southwest?.longitude
                ?: mapBounds.southwest.longitude,
            feasibilityLayerId = layerId
        )
    )
}
