/*
 * Builds a manhole form entity for an ID and map position, scoped to the model's user, order and
 * survey type, and inserts it through the model's repository DAO, cast to the Impl classes.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.createNewManholeFormEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl

internal suspend fun addMissingManholeInDBWork(model: SurveyorFragmentViewModel, id: Long, latLng: LatLng) {
    // orderID must be set, since !! throws on null; a null user ID becomes the text "null".
    val manholeFormEntity = createNewManholeFormEntity(
        userId = model.currentUserID.toString(),
        orderId = model.orderID!!,
        manholeId = id.toString(),
        surveyTypeId = model.currentUserSurveyType.getSurveyTypeId(),
        position = latLng
    )
    ((model.surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
        .insertManholeForm(manholeFormEntity)
}
