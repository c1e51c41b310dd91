/*
 * Saves an OTB's new location as one "lat,lng" string and reports the progress to the collector as
 * Loading, then Success or Error.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

suspend fun SurveyorLocalServiceRepositoryImpl.updateOtbLocation(
    collector: FlowCollector<ResponseState<String>>,
    location: LatLng,
    otbId: Long,
    primaryCode: String,
    secondaryCode: String
) {
    collector.emit(ResponseState.Loading())
    try {
        // For example, (12.5, 77.25) gives "12.5,77.25".
        val coordinates = "${location.latitude},${location.longitude}"

        // Only the joined string is stored, with no separate latitude or longitude.
        surveyorLocalServiceDao.updateOtbCoordinates(
            otbId,
            primaryCode,
            secondaryCode,
            coordinates
        )

        collector.emit(ResponseState.Success("Marker location updated successfully"))
    } catch (e: Exception) {
        // Every exception is caught here, so the caller's flow does not fail and gets an Error
        // state instead.
        e.printStackTrace()
        collector.emit(ResponseState.Error(message = e.message.toString()))
    }
}
