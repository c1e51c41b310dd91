/*
 * Writes a new latitude and longitude for one fat location through the DAO, and reports to the
 * given collector as Loading, then Success or Error.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SurveyorLocalServiceRepositoryImpl.updateFatLocationFlow(
    collector: FlowCollector<ResponseState<String>>,
    latLng: LatLng,
    locationId: Long,
    surveyorId: String,
    zoneId: String
) {
    collector.emit(ResponseState.Loading())
    try {
        // Latitude and longitude go to the DAO as two separate numbers, while the handhole and
        // manhole updates join them into one string.
        surveyorLocalServiceDao.updateFatLocation(
            locationId = locationId,
            surveyorId = surveyorId,
            zoneId = zoneId,
            lat = latLng.latitude,
            lng = latLng.longitude,
        )

        collector.emit(ResponseState.Success("Fat location updated successfully"))
    } catch (e: Exception) {
        e.printStackTrace()
        val error = ResponseState.Error<String>(message = e.message.toString())
        collector.emit(error)
    }
}
