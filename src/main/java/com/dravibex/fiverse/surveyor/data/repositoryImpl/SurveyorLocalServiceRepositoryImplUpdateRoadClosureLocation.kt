/*
 * Writes a new position for one road closure entry through the repository's dao and reports the
 * outcome as a single-value Flow. Nothing runs until the flow is collected, and any exception is
 * caught and emitted as an Error instead of being thrown.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun SurveyorLocalServiceRepositoryImpl.updateRoadClosureLocation(
    latLng: LatLng,
    locationId: Long,
    markerOption: String,
    markerName: String
): Flow<ResponseState<String>> =
    flow {
        try {
            // Example: LatLng(12.5, 77.25) is stored as "12.5,77.25", latitude first and with no
            // space.
            val latLngString = latLng.latitude.toString() + "," + latLng.longitude.toString()
            dao.updateRoadClosure(locationId, markerOption, latLngString, markerName)
            emit(ResponseState.Success("Marker location updated successfully"))
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception without a message produces the text "null" here.
            emit(ResponseState.Error(message = e.message.toString()))
        }
    }
