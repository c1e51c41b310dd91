/*
 * Replaces the stored traversal for one road type: it removes an existing record matching the
 * current order, user, survey type and road type, then stores each consecutive pair of points as a
 * segment record. The identifiers come from the view model's current-session getters. Any
 * exception is logged and swallowed, so segments inserted before a failure stay in place.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import timber.log.Timber

internal suspend fun SurveyorFragmentViewModel.saveMissingRoadTask(roadType: Int, points:List<LatLng>, batchId: Long?) {
    try {
        // A null order ID falls back to 0, but a non-numeric one makes toInt throw, which ends in
        // the catch block before anything is written.
        val orderId = getOrderID()?.toInt() ?: 0
        val userId = getCurrentUserID() ?: 0
        val surveyType = getCurrentUserSurveyType().value
        val availableRoadHasCurb = (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl)
            .getSurveyorTraversedRoads(
                orderId,
                userId,
                surveyType,
                roadType
            ).firstOrNull()
        // Only the first matching record is deleted, by its roadID; when there is no match nothing
        // is deleted and the new segments are simply added.
        if (availableRoadHasCurb != null) {
            val status =  surveyorLocalServiceRepository.deleteSurveyorTraversedRoad(
                userId,
                orderId,
                availableRoadHasCurb.roadID
            )
            Timber.tag("saveMissingRoad")
            Timber.d("Deleting Existing Missing Road: roadId: ${availableRoadHasCurb.roadID}, status: $status")
        }

        // zipWithNext turns n points into n-1 segments, so fewer than two points store nothing,
        // even though the old record was already deleted above.
        points.zipWithNext().forEachIndexed { index, latLng ->
            val firstPointOfRoad = "${latLng.first.latitude}, ${latLng.first.longitude}"
            val lastPointOfRoad = "${latLng.second.latitude}, ${latLng.second.longitude}"
            val currentTime = System.currentTimeMillis()
            val isFirstTransverse = index == 0
            // The last segment has index points.size - 2: with three points, segment 0 is the
            // start and segment 1 the end, while two points give a single segment marked as both.
            val isLastTransverse = index == points.size - 2
            val traversalList = SurveyorTraversedRoadEntity(
                orderID = orderId,
                roadID = roadType,
                userID = userId,
                timeStamp = currentTime,
                latLngStart = firstPointOfRoad,
                latLngEnd = lastPointOfRoad,
                surveyTypeId = surveyType,
                laneID = batchId,
                isStartNode = isFirstTransverse,
                isEndNode = isLastTransverse
            )
            (surveyorLocalServiceRepository.surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
                .insertSurveyorTraversedRoad(traversalList)
        }
    } catch (e: Exception) {
        Timber.tag("saveMissingRoad")
        Timber.e(e, "Error occurred while saving missing road data.")
    }
}
