package com.dravibex.fiverse.core.presentation.viewmodel

import timber.log.Timber
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.core.data.remote.response.FeasibilityResponse
import com.dravibex.fiverse.utils.utilities.MapUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Background job: inserts ftth response data into local DB.
 */
internal suspend fun FeasibilityLayerSharedViewModel.insertFtthDataToLocalDb(
    response: FeasibilityResponse,
    layerId: Int
) = try {
    Timber.d("Feasibility(ftth_feasible) api success... ${response.ftth_feasible?.size}")
    Timber.d("Feasibility(coordinates) api success... ${response.coordinates.size}")

    // Only the last coordinate ring sets the viewport bounds. An empty list throws, and the catch
    // below stops before any insert.
    val coordinates = response.coordinates.last().map {
        // Each point is read as longitude first and latitude last.
        LatLng(it.last(), it.first())
    }
    val newCalculatedBoundForViewPort = MapUtility.buildBounds(polygonPoints = coordinates)

    val boundData = feasibilityLocalServiceRepository
        .isBoundDataExists(bounds = mapBounds)
    Timber.d("Entity response: ${boundData}")
    // A missing metadata row for this layer means a fresh insert
    val entity = try {
        boundData.first { it.feasibilityLayerId == layerId }
    } catch (e: Exception) {
        null
    }
    val coveredBounds = entity?.toLatLngBounds()
    // The metadata write is awaited before the entries are inserted, so the two writes never
    // overlap.
    viewModelScope.async(Dispatchers.IO) {
        insertFtthEntity(
            entity = entity,
            bounds = coveredBounds,
            newCalculatedBoundForViewPort = newCalculatedBoundForViewPort,
            layerId = layerId
        )
    }.await()

    viewModelScope.async(Dispatchers.IO) {
        insertFtthFeasibleEntries(response)
    }.await()
} catch (e: Exception) {
    // Any failure in the steps above is logged here and not rethrown.
    Timber.e(e)
}

// The feasibility jobs store the FTTH layer under this name.
internal suspend fun FeasibilityLayerSharedViewModel.insertFtthDataToLocalDB(response: FeasibilityResponse, layerId: Int) =
    insertFtthDataToLocalDb(response, layerId)
