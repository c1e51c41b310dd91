package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike the other location updates, no coordinates are passed; the DAO receives only the ids and
 * the timestamp.
 */
internal suspend fun SurveyorLocalServiceRepositoryImpl.updateHousePinLocationFlow(
    collector: FlowCollector<ResponseState<*>>,
    housePinId: Int,
    surveyorId: String,
    zoneId: String,
    timestamp: Long,
) {
    collector.emit(ResponseState.Loading())
    try {
        surveyorLocalServiceDao.updateHousePinLocation(
            housePinId = housePinId,
            surveyorId = surveyorId,
            zoneId = zoneId,
            timestamp = timestamp,
        )

        collector.emit(ResponseState.Success("HousePin location updated successfully"))
    } catch (e: Exception) {
        e.printStackTrace()
        // A missing exception message becomes the text "null".
        val error = ResponseState.Error(message = e.message.toString())
        collector.emit(error)
    }
}
