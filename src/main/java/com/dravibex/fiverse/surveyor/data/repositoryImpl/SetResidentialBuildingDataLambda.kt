/*
 * Saves a residential building form locally and reports progress to a flow collector. It emits
 * Loading first, then Success once both the DAO save and processResidentialBuildingEntity
 * complete, or Error with the exception message if either throws.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import kotlinx.coroutines.flow.FlowCollector
import com.dravibex.fiverse.surveyor.data.local.entities.toResidentialBuildingEntity
import com.dravibex.fiverse.surveyor.data.local.models.ResidentialBuilding
import com.dravibex.fiverse.utils.ResponseState

internal class SetResidentialBuildingDataLambda(private val building: ResidentialBuilding,private val repository: SurveyorLocalServiceRepositoryImpl) {
    suspend operator fun invoke(scope: FlowCollector<ResponseState<String>>) {
        scope.emit(ResponseState.Loading())
        try {
            val buildingWithBuildingEntity = building.toResidentialBuildingEntity()
            repository.surveyorLocalServiceDao.saveResidentialBuildingForm(buildingWithBuildingEntity)
            // Runs after the save, on the same entity that was just stored.
            repository.processResidentialBuildingEntity(buildingWithBuildingEntity)
            scope.emit(ResponseState.Success("Building Form Saved Successfully"))
        } catch (exception: Exception) {
            exception.printStackTrace()
            scope.emit(ResponseState.Error(message = exception.message.toString()))
        }
    }
}
