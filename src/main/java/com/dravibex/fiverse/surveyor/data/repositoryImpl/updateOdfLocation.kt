/*
 * Saves a new ODF position locally: it emits Loading, then writes latitude, longitude and a joined
 * "lat,lng" string through two DAO calls, then emits Success. If any step throws, it emits Error
 * instead.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

suspend fun SurveyorLocalServiceRepositoryImpl.updateOdfLocation(
    collector: FlowCollector<ResponseState<String>>,
    location: LatLng,
    odfId: Long,
    primaryCode: String,
    secondaryCode: String
) {
    collector.emit(ResponseState.Loading())
    try {
        // The values are comma-joined with no space, so (12.5, 77.25) becomes "12.5,77.25". Both
        // DAO calls receive this same string.
        val coordinates = "${location.latitude},${location.longitude}"

        surveyorLocalServiceDao.updateOdfPosition(
            odfId,
            primaryCode,
            secondaryCode,
            location.latitude,
            location.longitude,
            coordinates
        )

        surveyorLocalServiceDao.updateOdfCoordinates(
            odfId,
            primaryCode,
            secondaryCode,
            coordinates
        )

        collector.emit(ResponseState.Success("Odf location updated successfully"))
    } catch (e: Exception) {
        e.printStackTrace()
        collector.emit(ResponseState.Error(message = e.message.toString()))
    }
}
