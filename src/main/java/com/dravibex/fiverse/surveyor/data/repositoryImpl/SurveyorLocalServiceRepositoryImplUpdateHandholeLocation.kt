/*
 * Saves a moved handhole marker by writing its position as one "lat,lng" text value for the given
 * location, surveyor and zone. Loading is emitted before the write, and Success or Error after it,
 * on the caller's collector.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SurveyorLocalServiceRepositoryImpl.updateHandholeLocationFlow(
    collector: FlowCollector<ResponseState<String>>,
    latLng: LatLng,
    locationId: Long,
    surveyorId: String,
    zoneId: String
) {
    collector.emit(ResponseState.Loading())
    try {
        // The coordinates are joined with Double.toString, so the point 12.5, 77.25 is stored as
        // "12.5,77.25" with no spaces.
        surveyorLocalServiceDao.updateHandholeLocation(
            locationId = locationId,
            surveyorId = surveyorId,
            geoCoordinates = latLng.latitude.toString() + "," + latLng.longitude.toString(),
            zoneId = zoneId
        )

        collector.emit(ResponseState.Success("Marker location updated successfully"))
    } catch (e: Exception) {
        e.printStackTrace()
        val error = ResponseState.Error<String>(message = e.message.toString())
        collector.emit(error)
    }
}
