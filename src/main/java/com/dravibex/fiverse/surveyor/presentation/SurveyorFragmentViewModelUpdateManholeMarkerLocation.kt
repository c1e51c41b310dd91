/*
 * Stores a manhole marker's new map position, keyed by the given manholeId, through the local
 * repository and hands each emitted response state to a logging handler.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

fun SurveyorFragmentViewModel.updateManholeMarkerLocation(
    markerLatLng: LatLng,
    manholeId: String
) {
    viewModelScope.launch {
        Timber.e("updateManholeMarkerLocation Start = manholeId: $manholeId")

        // Throws NullPointerException inside this coroutine if currentUserID or orderID is still
        // null.
        surveyorLocalServiceRepository.updateManholeMarkerLocation(
            userId = currentUserID!!,
            projectId = orderID!!,
            manholeId = manholeId,
            latLng = markerLatLng
        ).collectLatest { response ->
            handleManholeMarkerLocationResponse(response)
        }
    }
}
