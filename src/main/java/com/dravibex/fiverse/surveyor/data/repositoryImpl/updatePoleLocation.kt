/*
 * Passes a pole id and three codes straight to the DAO's coordinate update, with no LatLng or
 * built string. It reports Loading, then Success or Error.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

suspend fun SurveyorLocalServiceRepositoryImpl.updatePoleLocation(
    collector: FlowCollector<ResponseState<String>>,
    poleId: Long,
    primaryCode: String,
    secondaryCode: String,
    tertiaryCode: String
) {
    collector.emit(ResponseState.Loading())
    try {
        surveyorLocalServiceDao.updatePoleCoordinates(
            poleId,
            primaryCode,
            secondaryCode,
            tertiaryCode
        )

        collector.emit(ResponseState.Success("Pole location updated successfully"))
    } catch (e: Exception) {
        e.printStackTrace()
        // If e.message is null, toString() yields the text "null".
        collector.emit(ResponseState.Error(message = e.message.toString()))
    }
}
