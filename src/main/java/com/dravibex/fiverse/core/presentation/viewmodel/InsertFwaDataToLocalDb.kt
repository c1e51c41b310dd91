/*
 * Saves one feasibility response to the local store. It first builds bounds from the first
 * coordinate ring. It then looks up stored metadata for the current mapBounds and this
 * feasibilityId. Next it writes a metadata row that reuses the matching record's id, if there is
 * one. Last, it writes the fwa_feasible buildings.
 */
package com.dravibex.fiverse.core.presentation.viewmodel

import timber.log.Timber
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.utils.utilities.MapUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun FeasibilityLayerSharedViewModel.insertFwaDataToLocalDB(
        feasibilityResponse: FeasibilityResponse,
        feasibilityId: Int
    ) {
        // Any exception, including first() on an empty coordinates list, goes to Timber.e and is
        // not rethrown. The caller cannot tell that nothing was stored.
        try {
            Timber.d("Feasibility(fwa_feasible) api success... ${feasibilityResponse.fwa_feasible?.size}")
            Timber.d("Feasibility(coordinates) api success... ${feasibilityResponse.coordinates.size}")
            // Coordinates are [longitude, latitude] pairs of the first ring
            val boundsFromCoordinates = MapUtility.buildBounds(feasibilityResponse.coordinates.first().map {
                LatLng(it.last().toDouble(), it.first().toDouble())
            })
            // The lookup queries by the view model's current mapBounds, not by
            // boundsFromCoordinates.
            val entityResponse = feasibilityLocalServiceRepository.isBoundDataExists(
                bounds = mapBounds
            )
            Timber.d("Entity response: $entityResponse")
            // Only a record whose feasibilityLayerId equals feasibilityId is reused; with none,
            // entity and boundsFromResponse are null and the metadata falls back to
            // boundsFromCoordinates.
            val entity = entityResponse.firstOrNull { it.feasibilityLayerId == feasibilityId }
            val boundsFromResponse = entity?.toLatLngBounds()
            // Each async is awaited at once, so the writes run one after the other on
            // Dispatchers.IO: metadata first, then buildings, and await rethrows either failure
            // into the catch below.
            viewModelScope.async(Dispatchers.IO) {
                insertFwaMetaData(
                    entity = entity,
                    boundsFromResponse = boundsFromResponse,
                    boundsFromCoordinates = boundsFromCoordinates,
                    feasibilityId = feasibilityId
                )
            }.await()
            viewModelScope.async(Dispatchers.IO) {
                insertFwaFeasible(feasibilityResponse)
            }.await()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }
