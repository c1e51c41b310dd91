/*
 * Stores a handhole marker's new map position, keyed by the given odfId, through the local
 * repository and hands each emitted response state to a logging handler.
 */
package com.dravibex.fiverse.surveyor.presentation

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun SurveyorFragmentViewModel.updateHandholeMarkerLocation(
    markerLatLng: LatLng,
    odfId: String
) {
    viewModelScope.launch {
        Timber.e("updateHandholeMarkerLocation Start = odfId: $odfId")

        // Throws NullPointerException inside this coroutine if currentUserID or orderID is still
        // null.
        surveyorLocalServiceRepository.updateHandholeMarkerLocation(
            userId = currentUserID!!,
            projectId = orderID!!,
            odfId = odfId,
            latLng = markerLatLng
        ).collectLatest { response ->
            handleHandholeMarkerLocationResponse(response)
        }
    }
}
