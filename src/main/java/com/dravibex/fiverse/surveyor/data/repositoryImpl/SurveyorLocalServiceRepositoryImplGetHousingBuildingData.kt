/*
 * Loads one housing building form for the given building id, area code, y and service id from the
 * DAO and emits it through a flow as a ResponseState. Loading is emitted first, then Success(null)
 * if no building row matches, or Success with the building joined to its towers, each tower
 * carrying its shaft rows. Any exception becomes an Error emission with the exception message.
 */
package com.dravibex.fiverse.surveyor.data.repositoryImpl

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao
import com.dravibex.fiverse.surveyor.data.local.models.HousingBuilding
import com.dravibex.fiverse.surveyor.data.local.models.ShaftDataItem
import com.dravibex.fiverse.surveyor.data.local.models.TowerDataItem
import com.dravibex.fiverse.surveyor.data.local.models.toHousingBuilding
import com.dravibex.fiverse.utils.ResponseState

/**
 * Runs on the collector's coroutine, making the DAO calls one after another.
 */
internal suspend fun FlowCollector<ResponseState<HousingBuilding>>.getHousingBuildingData(
    surveyorLocalServiceDao: SurveyorLocalServiceDao, id: Long, areaCode: String,y:Long,serviceID:Int
) {
    try {
        emit(ResponseState.Loading())

        val housingBuildingData = surveyorLocalServiceDao.getHousingBuildingForms(id, areaCode,y,serviceID)
        // Only the first matching row is used; any extra rows are ignored.
        val building=housingBuildingData.firstOrNull()
        Timber.tag("getHousingBuildingData")
        Timber.d(" get the image list buildingEntity $building")
        // With no building, no tower or shaft queries run.
        if (building==null){
            emit(ResponseState.Success(null))
            return
        }

        val towers = surveyorLocalServiceDao.getTowerForms(id, areaCode,y,serviceID)
        val towerDataItems = mutableListOf<TowerDataItem>()

        // towerNumber is the tower's zero-based position in the query result, so the third tower
        // gets 2.
        towers.forEachIndexed { index, tower ->
            val shafts = surveyorLocalServiceDao.getShaftForms(id, areaCode, y,tower.towerId ,serviceID)
            // The surveyTypeId passed in is serviceID, not a field read from the shaft row.
            val shaftDataItems = shafts.map { it ->
                ShaftDataItem(
                    it.id,
                    it.towerID,
                    it.shaftId,
                    it.fatCount,
                    it.fatVSConnectableFlatsCount,
                    it.fatPlacementID,
                    serviceID
                )
            }

            // orderID takes areaCode and userID takes y.
            towerDataItems.add(
                TowerDataItem(
                    id = tower.id,
                    towerId = tower.towerId,
                    buildingID = id,
                    userID = y,
                    orderID = areaCode,
                    shaftDataList = shaftDataItems,
                    isExpanded = tower.isExpanded,
                    shaftCount = tower.shaftCount,
                    currentTimeMillis = tower.currentTimeMillis,
                    towerNumber = index,
                    surveyTypeId = serviceID
                )
            )
        }

        val housingBuilding = building.toHousingBuilding(
            towerDataItems,
        )

        emit(ResponseState.Success(housingBuilding))
    } catch (e: Exception) {
        e.printStackTrace()
        // If e.message is null, toString() gives the text "null".
        emit(ResponseState.Error(message = e.message.toString()))
    }
}
