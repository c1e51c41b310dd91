package com.dravibex.fiverse.core.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.utils.utilities.MapUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import timber.log.Timber

internal suspend fun FeasibilityLayerSharedViewModel.insertNotFeasibleDataToLocalDB(
    response: FeasibilityResponse,
    layerId: Int
) {
    // If coordinates is empty, first() throws; the catch only logs, so nothing is written and the
    // caller gets no error.
    try {
        Timber.d("Feasibility(not_feasible) api success... ${response.not_feasible?.size}")

        Timber.d("Feasibility(coordinates) api success... ${response.coordinates.size}")

        // Only the first ring is used; the last value of a point is its latitude, the first its longitude
        val latLngs = response.coordinates.first().map { LatLng(it.last(), it.first()) }

        val coordinateBounds = MapUtility.buildBounds(latLngs)

        // The lookup uses mapBounds; coordinateBounds only serves as a fallback when no stored
        // entry matches this layer.
        val entityResponse =  feasibilityLocalServiceRepository.isBoundDataExists(mapBounds)

        Timber.d("Entity response: $entityResponse")

        val filteredEntity = entityResponse.find { it.feasibilityLayerId == layerId }

        val entityBounds = filteredEntity?.toLatLngBounds()

        // Awaiting each task in turn makes the metadata insert complete before the not_feasible
        // rows are inserted.
        viewModelScope
            .async(Dispatchers.IO) {
                insertNotFeasibleEntity(filteredEntity, entityBounds, coordinateBounds, layerId)
            }
            .await()

        viewModelScope
            .async(Dispatchers.IO) {
                insertNotFeasibleEntries(response)
            }
            .await()

    } catch (e: Exception) {
        Timber.e(e)
    }
}
