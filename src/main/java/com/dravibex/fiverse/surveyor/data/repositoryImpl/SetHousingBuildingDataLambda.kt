package com.dravibex.fiverse.surveyor.data.repositoryImpl

import logging.AppLogger
import app.flow.FlowEmitter
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao
import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ShaftFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.TowerFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.toHousingBuildingEntity
import com.dravibex.fiverse.surveyor.data.local.models.HousingBuilding
import com.dravibex.fiverse.utils.ResponseState

/**
 * Saves the building form, then its towers and shafts, then processes the saved building. Emits
 * one Success or Error, with no Loading state first.
 */
internal class SetHousingBuildingDataLambda(private val building: HousingBuilding,private val repository: SurveyorLocalServiceRepositoryImpl) {
    suspend operator fun invoke(scope: FlowEmitter<ResponseState<*>>) {
        try {
            val entity: HousingBuildingFormEntity = building.toHousingBuildingEntity()
            val dao: SurveyorLocalServiceDao = repository.surveyorLocalServiceDao
            dao.saveHousingBuildingForm(entity)
            val towerFormEntities: MutableList<TowerFormEntity> = mutableListOf<TowerFormEntity>()
            val shaftFormEntities: MutableList<ShaftFormEntity> = mutableListOf<ShaftFormEntity>()

            // Null towers add nothing, but both batch saves below still run with empty lists.
            building.towers?.forEach { towerDataModel ->
                val towerFormEntity = TowerFormEntity(
                    id = towerDataModel.id,
                    towerId = towerDataModel.towerId,
                    nshaft = towerDataModel.shaftCount,
                    buildingId = building.buildingID,
                    userId = building.userID,
                    orderId = building.orderID,
                    isExpanded = towerDataModel.isExpanded,
                    surveyTypeId = building.surveyTypeId,
                    createdTime = towerDataModel.currentTimeMillis
                )

                // Each shaft carries its tower's towerId. For example, building "B1", tower "T2"
                // and shaft "3" give shaftId "B1-T2-3".
                val shaftFormEntityList =towerDataModel.shaftDataList.map { shaftDataModel ->
                    // Shaft ids are made unique per building and tower
                    val shaftCompositeId = "${building.buildingID}-${towerDataModel.towerId}-${shaftDataModel.shaftId}"
                    val shaftFormEntity: ShaftFormEntity = ShaftFormEntity(
                        id = shaftDataModel.id,
                        shaftId = shaftCompositeId,
                        fatCount = shaftDataModel.fatCount,
                        connectFat = shaftDataModel.fatVsConnectableFlatsCount,
                        fatPlacementId = shaftDataModel.fatPlacementId,
                        buildingId = building.buildingID,
                        towerId = towerDataModel.towerId,
                        byUserId = building.userID,
                        orderId = building.orderID,
                        surveyTypeId = building.surveyTypeId,
                        createdTime = shaftDataModel.currentTimeMillis
                    )

                    shaftFormEntity
                }
                towerFormEntities.add(towerFormEntity)
                shaftFormEntities.addAll(shaftFormEntityList)
            }
            // Towers and shafts are saved in batches after the loop, towers first, so a failure
            // while mapping saves none of them.
            dao.saveTowerForms(towerFormEntities)
            dao.saveShaftForms(shaftFormEntities)

            shaftFormEntities.forEach { shaftDataModels ->
                AppLogger.logLabel("All shafts:")
                AppLogger.logMessage(shaftDataModels.toString())

            }

            towerFormEntities.forEach { towerDataModels ->
                AppLogger.logLabel("All Towers:")
                AppLogger.logMessage(towerDataModels.toString())

            }
            // Runs only if every save above succeeded. Any exception skips it and emits Error
            // instead.
            repository.processHousingBuildingEntity(entity)
            scope.emit(ResponseState.Success("Building Form Saved Successfully"))

        } catch (exception: Exception) {
            exception.printStackTrace()
            // A null exception message becomes the text "null" through toString().
            scope.emit(ResponseState.Error(message = exception.message.toString()))

        }
    }
}
