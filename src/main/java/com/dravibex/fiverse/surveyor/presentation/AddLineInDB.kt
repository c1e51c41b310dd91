/*
 * Stores one traversed road segment for the model's user, order and survey type, with both ends as
 * "lat, lng" text and the current time, then optionally trims the model's location list.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl

/**
 * index becomes roadID, isMissingLineLayer is written to isStartNode and isTraversedLine to
 * isEndNode; orderID must parse as an Int when set, or toInt throws, and null gives 0.
 */
internal suspend fun addLineInDBWork(
    model: SurveyorFragmentViewModel,
    startLatLng: LatLng,
    endLatLng: LatLng,
    index: Int,
    isMissingLineLayer: Boolean,
    isTraversedLine: Boolean,
    shouldRemoveFirst: Boolean
) {

    ((model.surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl).insertTraversedRoad(
        SurveyorTraversedRoadEntity(
            userID = model.currentUserID ?: 0,
            orderID = model.orderID?.toInt() ?: 0,
            latLngStart = "${startLatLng.latitude}, ${startLatLng.longitude}",
            latLngEnd = "${endLatLng.latitude}, ${endLatLng.longitude}",
            timeStamp = System.currentTimeMillis(),
            roadID = index,
            surveyTypeId = model.currentUserSurveyType.getSurveyTypeId(),
            isStartNode = isMissingLineLayer,
            isEndNode = isTraversedLine
        )
    )
    // drop the oldest recorded location once the segment has been stored
    if (model.locationList.size > 1 && shouldRemoveFirst) {
        // The size check always leaves one location, so three points shrink to two but a single
        // point stays.
        model.locationList.remove(model.locationList.elementAt(0))
    }

}
