/*
 * Saves a start or end point by id as "lat,lng" text for the current order, user and survey type.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng

internal suspend fun SurveyorFragmentViewModel.updateStartEndPoint(location: LatLng, id: String) {
    // A null order or user id is sent as the text "null" rather than throwing.
    surveyorLocalServiceRepository.updateStartEndPoint(
        orderId = orderID.toString(),
        surveyType = (currentUserSurveyType.code),
        userId = currentUserID.toString(),
        id = id,
        location = "${location.latitude},${location.longitude}"
    )
}
