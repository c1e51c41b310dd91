/*
 * Builds an OTB form entity for an ID and map position, scoped to the model's user, order and
 * survey type, and inserts it through the model's repository DAO, cast to the Impl classes.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.createNewOtbFormEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl

internal suspend fun addMissingOtbInDBWork(model: SurveyorFragmentViewModel, id: Long, latLng: LatLng) {
    // orderID must be non-null or !! throws; the ID is passed as text.
    val otbFormEntity = createNewOtbFormEntity(
        userId = model.currentUserID.toString(),
        orderId = model.orderID!!,
        otbId = id.toString(),
        surveyTypeId = model.currentUserSurveyType.getSurveyTypeId(),
        position = latLng
    )
    ((model.surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
        .insertOtbForm(otbFormEntity)
}
