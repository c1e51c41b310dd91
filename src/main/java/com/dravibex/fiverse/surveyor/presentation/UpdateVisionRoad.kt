/*
 * Sets the vision-road flag for one road drawing type, using user 0 and order "0" when the current
 * ids are null.
 */
package com.dravibex.fiverse.surveyor.presentation

internal suspend fun SurveyorFragmentViewModel.updateVisionRoadWork(roadType: Int, isVisionRoad: Boolean) {
    surveyorLocalServiceRepository.updateVisionRoad(
        userId = currentUserID ?: 0,
        orderId = orderID?:"0",
        surveyType = currentUserSurveyType.code,
        drawingType = roadType,
        isVisionRoad = isVisionRoad
    )
}
