/*
 * Updates one house pin's position and timestamp through the DAO. Loading is emitted before the
 * write, and Success or Error after it, all on the collector passed in.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the new "lat,lng" of the pin with the ids and the timestamp.
 */
internal suspend fun SurveyorLocalServiceRepositoryImpl.updateHousePinLocationFlow(
    collector: FlowCollector<ResponseState<String>>,
    housePinId: Long,
    surveyorId: String,
    zoneId: String,
    latLng: String,
    timestamp: Long,
) {
    collector.emit(ResponseState.Loading())
    try {
        // The latLng text is passed on unchanged, so unlike the marker updates, the caller builds
        // and formats the string.
        surveyorLocalServiceDao.updateHousePinLocation(
            housePinId = housePinId,
            surveyorId = surveyorId,
            zoneId = zoneId,
            latLng = latLng,
            timestamp = timestamp,
        )

        collector.emit(ResponseState.Success("HousePin location updated successfully"))
    } catch (e: Exception) {
        e.printStackTrace()
        val error = ResponseState.Error<String>(message = e.message.toString())
        collector.emit(error)
    }
}
