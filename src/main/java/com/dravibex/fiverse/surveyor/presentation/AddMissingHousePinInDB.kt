/*
 * Builds a house pin entity for an ID and map position, scoped to the model's user, order and
 * survey type, and inserts it through the model's repository DAO, cast to the Impl classes.
 */
package com.dravibex.fiverse.surveyor.presentation

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.createNewHousePinEntity
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl

internal suspend fun addMissingHousePinInDBWork(model: SurveyorFragmentViewModel, id: Long, latLng: LatLng) {
    // orderID must be non-null or !! throws; the ID stays a Long here rather than text.
    val housePinFormEntity = createNewHousePinEntity(
        userId = model.currentUserID.toString(),
        orderId = model.orderID!!,
        surveyTypeId = model.currentUserSurveyType.getSurveyTypeId(),
        housePinId = id,
        position = latLng
    )
    ((model.surveyorLocalServiceRepository as SurveyorLocalServiceRepositoryImpl).surveyorLocalServiceDao as SurveyorLocalServiceDao_Impl)
        .insertHousePin(housePinFormEntity)
}
