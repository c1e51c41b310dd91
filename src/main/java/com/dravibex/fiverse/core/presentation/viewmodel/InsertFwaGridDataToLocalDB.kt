/*
 * Saves a feasibility response for the fwa_grid layer. It builds bounds from the first coordinate
 * ring and looks up stored metadata for the current mapBounds. It keeps the entry for layerId,
 * then runs the metadata insert and the grid insert on Dispatchers.IO, awaiting each before the
 * next starts. Any exception is logged and not rethrown.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.utils.utilities.MapUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import timber.log.Timber

internal suspend fun FeasibilityLayerSharedViewModel.insertFwaGridDataToLocalDB(
    response: FeasibilityResponse,
    layerId: Int
) {
    try {
        Timber.d("Feasibility(fwa_grid) api success... ${response.fwa_grid?.size}")

        Timber.d("Feasibility(coordinates) api success... ${response.coordinates.size}")

        // Only the first ring is used; the last value of a point is its latitude, the first its longitude
        val latLngs = response.coordinates.first().map { LatLng(it.last(), it.first()) }

        val coordinateBounds = MapUtility.buildBounds(latLngs)

        val entityResponse =  feasibilityLocalServiceRepository.isBoundDataExists(mapBounds)

        Timber.d("Entity response: $entityResponse")

        // The first entry with a matching layer id wins. With none, filteredEntity and
        // entityBounds are both null.
        val filteredEntity = entityResponse.find { it.feasibilityLayerId == layerId }

        val entityBounds = filteredEntity?.toLatLngBounds()

        viewModelScope
            .async(Dispatchers.IO) {
                insertFwaGridMetaData(filteredEntity, entityBounds, coordinateBounds, layerId)
            }
            .await()

        viewModelScope
            .async(Dispatchers.IO) {
                insertFwaGrid(response)
            }
            .await()

    } catch (e: Exception) {
        // An empty coordinates list makes first() throw, and that exception is logged here.
        Timber.e(e)
    }
}
