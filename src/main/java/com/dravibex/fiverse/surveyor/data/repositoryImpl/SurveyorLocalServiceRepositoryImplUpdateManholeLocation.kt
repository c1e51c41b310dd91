/*
 * Saves a moved manhole marker in the same way as the handhole update. The DAO call gets the
 * location, surveyor and zone ids plus one comma-joined coordinate string, and the collector sees
 * Loading and then Success or Error.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SurveyorLocalServiceRepositoryImpl.updateManholeLocationFlow(
    collector: FlowCollector<ResponseState<String>>,
    latLng: LatLng,
    locationId: Long,
    surveyorId: String,
    zoneId: String
) {
    collector.emit(ResponseState.Loading())
    try {
        surveyorLocalServiceDao.updateManholeLocation(
            locationId = locationId,
            surveyorId = surveyorId,
            geoCoordinates = latLng.latitude.toString() + "," + latLng.longitude.toString(),
            zoneId = zoneId
        )

        collector.emit(ResponseState.Success("Marker location updated successfully"))
    } catch (e: Exception) {
        e.printStackTrace()
        // If the exception has no message, toString on null gives the text "null", so the Error
        // message is never itself null.
        val error = ResponseState.Error<String>(message = e.message.toString())
        collector.emit(error)
    }
}
