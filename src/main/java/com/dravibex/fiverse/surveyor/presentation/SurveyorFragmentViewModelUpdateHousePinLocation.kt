/*
 * Stores a house pin's new position through the local repository, sending the pin id as a Long and
 * the position as a text coordinate, then passes each emitted response to a logging handler.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun SurveyorFragmentViewModel.updateHousePinLocation(
    animatedMarkerId: Long,
    finalMarkerPosition: LatLng,
    input: Int
) {
    viewModelScope.launch {
        Timber.e("updateHousePinLocation: housePinId: $animatedMarkerId")

        // The coordinate uses Kotlin's Double formatting, so LatLng(1.5, 103.8) is sent as
        // "1.5,103.8"; a null user or order id throws here.
        surveyorLocalServiceRepository.updateHousePinLocation(
            userId = currentUserID!!,
            housePinId = animatedMarkerId,
            projectId = orderID!!,
            // Coordinate is sent as "latitude,longitude"
            newCoordinate = "${finalMarkerPosition.latitude},${finalMarkerPosition.longitude}",
        ).collectLatest { response ->
            handleHousePinLocationResponse(response)
        }
    }
}
