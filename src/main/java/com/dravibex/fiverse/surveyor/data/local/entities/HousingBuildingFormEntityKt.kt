/*
 * Turns an in-memory HousingBuilding into Room rows: one building form row, and a flat list of
 * shaft rows gathered from all of its towers. Each shaft row copies the building, user, order and
 * survey type ids so it can be matched back to its building.
 */
package com.dravibex.fiverse.surveyor.data.local.entities

import com.dravibex.fiverse.surveyor.data.local.models.HousingBuilding

/**
 * Copies every model field one to one, except isSynced, which is always set to false whatever the
 * model holds.
 */
fun HousingBuilding.toHousingBuildingEntity(): HousingBuildingFormEntity {
    return HousingBuildingFormEntity(
            id = id,
            remarks = this.remarks,
            buildingTypeID = buildingTypeID,
            buildingName = buildingName,
            noOfBuildings = noOfBuildings,
            buildingAddress = buildingAddress,
            imagesPath = imagesPath,
            imagesEntityList = imagesEntityList,
            floorCount = floorCount,
            floorWiseFlatCount = floorWiseFlatCount,
            isCommonBasement = isCommonBasement,
            isCommercialShopsConnectivity = isCommercialShopsConnectivity,
            commercialShopCount = commercialShopCount,
            towerCount = towerCount,
            buildingID = buildingID,
            userID = userID,
            orderID = orderID,
            latLng = latLng,
            surveyTypeId = surveyTypeId,
            isSynced = false,
            createAtTimeMillis = this.createAtTimeMillis,
            currentTimeMillis = this.currentTimeMillis,
            source = this.source,
            buildingPolygon = this.buildingPolygon,
    )
}

/**
 * Makes one row per shaft, walking the towers in order and then each tower's shafts, so two towers
 * with 3 and 1 shafts give 4 rows.
 */
fun HousingBuilding.toShaftEntityList(): List<ShaftFormEntity> {
    val list = mutableListOf<ShaftFormEntity>()
    // A null towers list skips the loop entirely.
    towers?.forEach { tower ->
        tower.shaftDataList.forEach { shaft ->
            list.add(
                ShaftFormEntity(
                    id = shaft.id ?: 1,
                    shaftId = shaft.shaftId ?: "0",
                    fatCount = shaft.fatCount,
                    fatVSConnectableFlatsCount = shaft.fatVsConnectableFlatsCount,
                    fatPlacementID = shaft.fatPlacementId,
                    buildingID = this.buildingID,
                    towerID = tower.towerId,
                    userID = userID,
                    orderID = orderID,
                    surveyTypeId = surveyTypeId,
                    currentTimeMillis = currentTimeMillis
                )
            )
        }
    }
    // The list is empty when towers is null or no tower has shafts.
    return list
}
