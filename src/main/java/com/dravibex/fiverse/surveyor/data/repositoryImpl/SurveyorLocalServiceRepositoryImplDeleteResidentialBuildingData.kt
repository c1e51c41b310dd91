/*
 * Removes a residential building by turning the model into its database entity and passing that
 * entity to the DAO. It emits Loading first, then Success, or Error with the exception message if
 * the delete throws.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.surveyor.data.local.entities.toResidentialBuildingEntity
import com.dravibex.fiverse.surveyor.data.local.models.ResidentialBuilding
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<String>>.deleteResidentialBuildingData(
    repository: SurveyorLocalServiceRepositoryImpl,
    building: ResidentialBuilding
) {
    // The row is removed by its primary key.
    emit(ResponseState.Loading())
    try {
        // The conversion runs inside the try, so a failure there also yields an Error state.
        repository.surveyorLocalServiceDao.deleteResidentialBuilding(building.toResidentialBuildingEntity())
        emit(ResponseState.Success("Data updated successfully."))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(ResponseState.Error(message = e.message.toString()))
    }
}
