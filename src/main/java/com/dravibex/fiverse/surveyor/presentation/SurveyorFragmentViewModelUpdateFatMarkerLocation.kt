/*
 * Stores a fat marker's new map position through the local repository and hands each emitted
 * response state to a logging handler.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

fun SurveyorFragmentViewModel.updateFatMarkerLocation(
    markerLatLng: LatLng,
    fatId: String
) {
    viewModelScope.launch {
        Timber.e("updateFatMarkerLocation : Start = fatId: $fatId")

        // Throws NullPointerException inside this coroutine if currentUserID or orderID is still
        // null.
        surveyorLocalServiceRepository.updateFatMarkerLocation(
            userId = currentUserID!!,
            projectId = orderID!!,
            fatId = fatId,
            latLng = markerLatLng
        ).collectLatest { response ->
            handleFatMarkerLocationResponse(response)
        }
    }
}
