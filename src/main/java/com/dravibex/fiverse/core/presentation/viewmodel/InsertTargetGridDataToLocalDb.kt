/*
 * Turns a target-grid feasibility response into a metadata row and grid entities, and stores both
 * through the local repository. The response's first coordinate ring gives the bounds. If a stored
 * row already exists for this category and layer id, its id and bounds are reused, so that row is
 * overwritten rather than duplicated. Any failure along the way is logged and then swallowed.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import timber.log.Timber
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.local.entities.FeasibilityModuleMetaDataEntity
import com.dravibex.fiverse.core.data.local.entities.TargetGridEntity
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.utils.utilities.MapUtility

suspend fun FeasibilityLayerSharedViewModel.insertTargetGridDataToLocalDB(
    response: FeasibilityResponse,
    categoryId: Int,
    category: String,
) {
    try {
        Timber.i("Feasibility(target_grid: $category) api success... ${response.target_grid?.size}")
        // Coordinates are stored as [longitude, latitude] pairs
        val latLangBound = response.coordinates.first().map {
            LatLng(
                it.last().toDouble(),
                it.first().toDouble()
            )
        }
        // These bounds are used only when no stored entity matches; otherwise the stored entity's
        // bounds win.
        val b = MapUtility.buildBounds(latLangBound)
        val entityResponse =
            feasibilityLocalServiceRepository.isBoundDataExistsForCategory(
                mapBounds, category
            )
        Timber.i("Entity response $category: $entityResponse")
        var entityItem: FeasibilityModuleMetaDataEntity? =
            try {
                // first throws when no element matches. The catch turns that into null, which
                // gives a new row with a null id.
                entityResponse?.first {
                    it.feasibilityLayerId == categoryId
                }
            } catch (e: Exception) {
                null
            }
        // Bounds come from the stored entity first, then the response coordinates, then the current map
        val data = FeasibilityModuleMetaDataEntity(
            id = entityItem
                ?.id,
            northeastLat = (entityItem?.toLatLngBounds()
                ?: b
                ?: mapBounds)
                .northeast.latitude,
            northeastLong = (entityItem?.toLatLngBounds()
                ?: b
                ?: mapBounds)
                .northeast.longitude,
            southwestLat = (entityItem?.toLatLngBounds()
                ?: b
                ?: mapBounds)
                .southwest.latitude,
            southwestLong = (entityItem?.toLatLngBounds()
                ?: b
                ?: mapBounds)
                .southwest.longitude,
            feasibilityLayerId = categoryId,
            category = category
        )
        // Each grid item's category is set in place before wrapping. Items without a gridId all
        // share the fallback key "key".
        val targetGridList =
            response.target_grid?.map {
                it.category = category
                TargetGridEntity(
                    key = it.gridId ?: "key",
                    entity = it
                )
            }
                ?: emptyList()
        Timber.i("proceeding to data insertion")
        // The metadata row and the grid list are passed together in one repository call.
        feasibilityLocalServiceRepository.insertTargetGridData(data, targetGridList)
        Timber.i("data inserted successfully")
    } catch (e: Exception) {
        // The exception is logged and not rethrown, so callers cannot tell that the insert failed.
        Timber.e(e)
    }

}
