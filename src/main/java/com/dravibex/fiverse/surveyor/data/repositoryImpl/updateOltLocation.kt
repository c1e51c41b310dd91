/*
 * Writes an OLT's new latitude, longitude and joined "lat,lng" string in one DAO call. It emits
 * Loading first, then Success, or an Error carrying the exception's message.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

suspend fun SurveyorLocalServiceRepositoryImpl.updateOltLocation(
    collector: FlowCollector<ResponseState<String>>,
    location: LatLng,
    oltId: Int,
    primaryCode: String,
    secondaryCode: String
) {
    collector.emit(ResponseState.Loading())
    try {
        // The string is built the same way as for the ODF, e.g. "12.5,77.25", but only this single
        // position update follows.
        val coordinates = "${location.latitude},${location.longitude}"

        surveyorLocalServiceDao.updateOltPosition(
            oltId,
            primaryCode,
            secondaryCode,
            location.latitude,
            location.longitude,
            coordinates
        )

        collector.emit(ResponseState.Success("Olt location updated successfully"))
    } catch (e: Exception) {
        e.printStackTrace()
        collector.emit(ResponseState.Error(message = e.message.toString()))
    }
}
