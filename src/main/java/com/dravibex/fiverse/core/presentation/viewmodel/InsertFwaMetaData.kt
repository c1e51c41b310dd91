/*
 * Writes one metadata row for a feasibility layer. Its id comes from the passed entity, and its
 * four corner values come from the first non-null of boundsFromResponse, boundsFromCoordinates and
 * mapBounds.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import com.google.android.gms.maps.model.LatLngBounds
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity

/**
 * insertFwaDataToLocalDB passes a null entity when no stored record matches the feasibilityId,
 * which leaves id null.
 */
suspend fun FeasibilityLayerSharedViewModel.insertFwaMetaData(
        entity: FeasibilityModuleMetaDataEntity?,
        boundsFromResponse: LatLngBounds? = null,
        boundsFromCoordinates: LatLngBounds? = null,
        feasibilityId: Int
    ) {
        // The same chain is evaluated for each corner, so all four come from one source; e.g. with
        // both optional bounds null, mapBounds' northeast and southwest are stored.
        feasibilityLocalServiceRepository.insertMetaData(
            FeasibilityModuleMetaDataEntity(
                id = entity?.id,
                northEastLat = (boundsFromResponse ?: boundsFromCoordinates ?: mapBounds).northeast.latitude,
                northEastLng = (boundsFromResponse ?: boundsFromCoordinates ?: mapBounds).northeast.longitude,
                southWestLat = (boundsFromResponse ?: boundsFromCoordinates ?: mapBounds).southwest.latitude,
                southWestLng = (boundsFromResponse ?: boundsFromCoordinates ?: mapBounds).southwest.longitude,
                feasibilityLayerId = feasibilityId
            )
        )
    }
