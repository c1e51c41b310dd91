package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.surveyor.data.local.entities.toResidentialBuildingEntity
import com.dravibex.fiverse.surveyor.data.local.models.ResidentialBuilding
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<String>>.deleteResidentialBuildingData(
    repository: SurveyorLocalServiceRepositoryImpl,
    building: ResidentialBuilding
) {
    // Removal is done through an entity update rather than a row delete.
    emit(ResponseState.Loading())
    try {
        repository.surveyorLocalServiceDao.updateResidentialBuilding(building.toResidentialBuildingEntity())
        emit(ResponseState.Success("Data updated successfully."))
    } catch (e: Exception) {
        e.printStackTrace()
        // A null message is emitted as "null".
        emit(ResponseState.Error(message = e.message.toString()))
    }
}
