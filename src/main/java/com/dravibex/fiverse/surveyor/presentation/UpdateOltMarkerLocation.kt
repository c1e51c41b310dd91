/*
 * Sends an OLT marker's new LatLng to the local repository for the current user and order, and
 * logs every emitted result through handleOltMarkerResult.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

/*
    To update the location of OLT Marker
    */
suspend fun CoroutineScope.updateOltMarkerLocation(
    location: LatLng,
    model: SurveyorFragmentViewModel,
    oltId: String,
) {
    Timber.e("updateOltMarkerLocation Start = oltId: $oltId")
    // collectLatest cancels a handler still running when a newer result arrives; !! throws if
    // either ID is null.
    model.surveyorLocalServiceRepository.updateOltMarker(
        model.currentUserID!!,
        model.orderID!!,
        oltId,
        location
    ).collectLatest { result -> handleOltMarkerResult(result) }
}
