/*
 * Sends the new LatLng of the OTB marker identified by odfId to the local repository, and logs
 * each emitted result through handleOtbMarkerResult.
 */
package com.dravibex.fiverse.surveyor.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

suspend fun CoroutineScope.updateOtbMarkerLocation(
    location: LatLng,
    model: SurveyorFragmentViewModel,
    odfId: String,
) {
    Timber.e(
        "updateOtbMarkerLocation Start = odfId: $odfId"
    )
    // Both IDs must be set before the call, because !! throws on null; the function suspends until
    // the flow completes.
    model.surveyorLocalServiceRepository.updateOtbMarker(
        model.currentUserID!!,
        model.orderID!!,
        odfId,
        location
    ).collectLatest { result ->
        handleOtbMarkerResult(result)
    }
}
