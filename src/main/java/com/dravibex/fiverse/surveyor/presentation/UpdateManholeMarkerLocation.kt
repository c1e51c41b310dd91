/*
 * Sends a manhole marker's new LatLng to the local repository for the current user and order, and
 * passes each emitted result to handleManholeMarkerLocationResponse.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

suspend fun CoroutineScope.updateManholeMarkerLocation(
    location: LatLng,
    model: SurveyorFragmentViewModel,
    odfId: String,
) {
    Timber.e(
        "updateManholeMarkerLocation Start = odfId: $odfId"
    )
    // Both IDs must be set first, because !! throws on null; the call suspends until the flow
    // completes.
    model.surveyorLocalServiceRepository.updateManholeMarker(
        model.currentUserID!!,
        model.orderID!!,
        odfId,
        location
    ).collectLatest { result ->
        handleManholeMarkerLocationResponse(result)
    }
}
