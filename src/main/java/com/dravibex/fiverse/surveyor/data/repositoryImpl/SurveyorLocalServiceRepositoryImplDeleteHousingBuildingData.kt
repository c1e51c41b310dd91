/*
 * Deletes one housing building from local storage, matched by its building, order and user IDs. It
 * reports the outcome to the collecting flow as Loading, then as Success with a fixed message, or
 * as Error if the DAO call throws.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.surveyor.data.local.models.HousingBuilding
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<String>>.deleteHousingBuildingData(
    building: HousingBuilding,
    repository: SurveyorLocalServiceRepositoryImpl
) {
    emit(ResponseState.Loading())
    try {
        val bId = building.buildingID
        val orderID = building.orderID
        val userID = building.userID
        repository.surveyorLocalServiceDao.deleteHousingBuilding(
            bId,
            orderID,
            userID
        )
        emit(ResponseState.Success("Delete successfully."))
    } catch (e: Exception) {
        e.printStackTrace()
        // A null exception message becomes the text "null" here.
        emit(ResponseState.Error(message = e.message.toString()))
    }
}
