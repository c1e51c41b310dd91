/*
 * Saves an edited residential building: it converts the model to an entity, updates the local row,
 * then hands the same entity to syncBuildingForm. Loading, Success or Error are emitted around
 * these steps.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import com.dravibex.fiverse.surveyor.data.local.entities.toResidentialBuildingEntity
import com.dravibex.fiverse.surveyor.data.local.models.ResidentialBuilding
import com.dravibex.fiverse.utils.ResponseState
import kotlinx.coroutines.flow.FlowCollector

suspend fun SurveyorLocalServiceRepositoryImpl.updateResidentialBuildingData(
    collector: FlowCollector<ResponseState<String>>,
    building: ResidentialBuilding
) {
    collector.emit(ResponseState.Loading())
    try {

        val buildingEntity = building.toResidentialBuildingEntity()

        surveyorLocalServiceDao.updateResidentialBuilding(buildingEntity)

        // This runs only after the local update returns. An exception from either call skips
        // Success and emits Error.
        syncBuildingForm(buildingEntity)

        collector.emit(ResponseState.Success("Building Form Saved Successfully"))

    } catch (e: Exception) {
        e.printStackTrace()
        collector.emit(ResponseState.Error(message = e.message.toString()))
    }
}
