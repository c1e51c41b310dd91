/*
 * Saves a user marker's new position, keyed by pole id, through the view model's local repository
 * and logs each state the returned flow emits until it completes.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun updateUserMarkerLocation(
    poleId: String,
    viewModel: SurveyorFragmentViewModel,
    latLng: LatLng
) {
    Timber.e("updateUserMarkerLocation Start = poleId: $poleId")
    // Throws NullPointerException if the user or order id is unset; the location goes as "lat,lng"
    // text, e.g. "12.5,77.25".
    viewModel.surveyorLocalServiceRepository.updateUserMarkerLocation(
        userId = viewModel.currentUserID!!,
        orderId = viewModel.orderID!!,
        poleId = poleId,
        location = "${latLng.latitude},${latLng.longitude}"
    ).collectLatest {
        // Loading states are dropped without logging.
        when (it) {
            is ResponseState.Loading -> {

            }

            is ResponseState.Error -> Timber.e("updateUserMarkerLocation Error: ${it.message}")
            is ResponseState.Success -> Timber.e("updateUserMarkerLocation Success: ${it.data}")
        }
    }
}
