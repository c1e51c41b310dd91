/*
 * Saves a housing building survey form with its towers and shafts to the local store, then hands
 * the building entity to the repository and reports the outcome to a flow collector. The building
 * row is written first. Each tower then becomes a tower entity and each of its shafts a shaft
 * entity, with the building, user, order and survey type ids copied down from the building. All
 * towers are saved in one call, then all shafts, and only then do processHousingBuildingEntity and
 * the Success emission run. Any Exception on the way becomes an Error emission instead of
 * propagating.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao
import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ShaftFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.TowerFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.toHousingBuildingEntity
import com.dravibex.fiverse.surveyor.data.local.models.HousingBuilding
import com.dravibex.fiverse.utils.ResponseState

internal class SetHousingBuildingDataLambda(private val building: HousingBuilding,private val repository: SurveyorLocalServiceRepositoryImpl) {
    /**
     * Unlike the residential variant, no Loading state is emitted first, so the collector only
     * sees the final Success or Error.
     */
    suspend operator fun invoke(scope: FlowCollector<ResponseState<String>>) {
        try {
            val entity: HousingBuildingFormEntity = building.toHousingBuildingEntity()
            val dao: SurveyorLocalServiceDao = repository.surveyorLocalServiceDao
            dao.saveHousingBuildingForm(entity)
            val towerFormEntities: MutableList<TowerFormEntity> = mutableListOf<TowerFormEntity>()
            val shaftFormEntities: MutableList<ShaftFormEntity> = mutableListOf<ShaftFormEntity>()

            // A null tower list skips the loop, so empty tower and shaft lists are passed to the
            // DAO.
            building.towers?.forEach { towerDataModel ->
                val towerFormEntity = TowerFormEntity(
                    id = towerDataModel.id,
                    towerId = towerDataModel.towerId,
                    shaftCount = towerDataModel.shaftCount,
                    buildingID = building.buildingID,
                    userID = building.userID,
                    orderID = building.orderID,
                    isExpanded = towerDataModel.isExpanded,
                    surveyTypeId = building.surveyTypeId,
                    currentTimeMillis = towerDataModel.currentTimeMillis
                )

                val shaftFormEntityList =towerDataModel.shaftDataList.map { shaftDataModel ->
                    // Shaft ids are made unique per building and tower
                    // A shaftId that already carries the prefix keeps a single copy of it
                    val shaftPrefix = "${building.buildingID}-${towerDataModel.towerId}-"
                    // Example: with buildingID B1 and towerId T2, shaftId 7 becomes "B1-T2-7", and
                    // a shaftId already holding "B1-T2-7" stays "B1-T2-7" rather than gaining a
                    // second prefix.
                    val shaftCompositeId = shaftPrefix + shaftDataModel.shaftId.toString().removePrefix(shaftPrefix)
                    val shaftFormEntity: ShaftFormEntity = ShaftFormEntity(
                        id = shaftDataModel.id,
                        shaftId = shaftCompositeId,
                        fatCount = shaftDataModel.fatCount,
                        fatVSConnectableFlatsCount = shaftDataModel.fatVsConnectableFlatsCount,
                        fatPlacementID = shaftDataModel.fatPlacementId,
                        buildingID = building.buildingID,
                        towerID = towerDataModel.towerId,
                        userID = building.userID,
                        orderID = building.orderID,
                        surveyTypeId = building.surveyTypeId,
                        currentTimeMillis = shaftDataModel.currentTimeMillis
                    )

                    shaftFormEntity
                }
                towerFormEntities.add(towerFormEntity)
                shaftFormEntities.addAll(shaftFormEntityList)
            }
            // Shafts are gathered across every tower and saved in one batch, after all towers are
            // saved.
            dao.saveTowerForms(towerFormEntities)
            dao.saveShaftForms(shaftFormEntities)

            shaftFormEntities.forEach { shaftDataModels ->
                Timber.tag("All shafts:")
                Timber.d(shaftDataModels.toString())

            }

            towerFormEntities.forEach { towerDataModels ->
                Timber.tag("All Towers:")
                Timber.d(towerDataModels.toString())

            }
            // Runs only after every save has returned; an exception thrown here still produces an
            // Error emission.
            repository.processHousingBuildingEntity(entity)
            scope.emit(ResponseState.Success("Building Form Saved Successfully"))

        } catch (exception: Exception) {
            exception.printStackTrace()
            // A null exception message becomes the text "null" through toString().
            scope.emit(ResponseState.Error(message = exception.message.toString()))

        }
    }
}
