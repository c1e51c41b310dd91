/*
 * Saves a pole's new map position through the local survey repository and logs each result the
 * returned flow emits until it completes.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun SurveyorFragmentViewModel.updatePoleLocationWork(
    poleId: String,
    latLng: LatLng
) {
    Timber.e("updatePoleLocation Start = poleId: $poleId")
    // Throws NullPointerException if the user or order id is unset; the location is sent as
    // "lat,lng" text, e.g. 12.5 and 77.25 become "12.5,77.25".
    surveyorLocalServiceRepository.updatePoleLocation(
        userId = currentUserID!!,
        orderId = orderID!!,
        poleId = poleId,
        location = "${latLng.latitude},${latLng.longitude}"
    ).collectLatest {
        // Loading states are ignored; only errors and successes are logged.
        when (it) {
            is ResponseState.Loading -> {

            }

            is ResponseState.Error -> Timber.e("updatePoleLocation Error: ${it.message}")
            is ResponseState.Success -> Timber.e("updatePoleLocation Success: ${it.data}")
        }
    }
}
