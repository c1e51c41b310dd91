/*
 * Saves a road closure marker's new position for one odf id through the view model's repository
 * and logs each state the returned flow emits; here the LatLng is passed as is, not as text.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun updateRoadClosureMarkerLocation(
    odfId: String,
    viewModel: SurveyorFragmentViewModel,
    latLng: LatLng
) {
    Timber.e("updateRoadClosureMarkerLocation Start = odfId: $odfId")
    // Throws NullPointerException when the view model has no current user or order id.
    viewModel.surveyorLocalServiceRepository.updateRoadClosureMarkerLocation(
        userId = viewModel.currentUserID!!,
        orderId = viewModel.orderID!!,
        odfId = odfId,
        location = latLng
    ).collectLatest {
        // collectLatest cancels this block if a newer state arrives before it finishes.
        when (it) {
            is ResponseState.Loading -> {

            }

            is ResponseState.Error -> Timber.e("updateRoadClosureMarkerLocation Error: ${it.message}")
            is ResponseState.Success -> Timber.e("updateRoadClosureMarkerLocation Success: ${it.data}")
        }
    }
}
