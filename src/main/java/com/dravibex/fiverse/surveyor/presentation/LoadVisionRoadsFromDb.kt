/*
 * Reads the vision roads for the current order and the user's survey type from the local DAO, and
 * emits them in a fresh RoadTraversingState.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.presentation.states.RoadTraversingState

suspend fun SurveyorFragmentViewModel.loadVisionRoads() {
   // A missing order ID falls back to "0", and a null DAO result leaves visionRoads null rather
   // than empty.
   val roadsFromDb =
       (surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao.getVisionRoads(
           orderID = getOrderID() ?: "0",
           userType = getCurrentUserSurveyType().id
       )?.let {
           ArrayList(it)
       }
    val roadTraversingState = RoadTraversingState()
    roadTraversingState.visionRoads = roadsFromDb

   this._roadTraversing.emit(roadTraversingState)
}
