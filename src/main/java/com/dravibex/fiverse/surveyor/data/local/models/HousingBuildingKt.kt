/*
 * Turns a stored form entity into a HousingBuilding by copying each matching field by name. The
 * tower list comes from the caller and is not read from the entity.
 */
package com.dravibex.fiverse.surveyor.data.local.models

import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity

/**
 * Every argument is named, so reordering HousingBuilding's parameters cannot swap values. A field
 * later added to HousingBuilding with a default stays at that default unless it is also mapped
 * here.
 */
fun HousingBuildingFormEntity.toHousingBuilding(
    towers: List<TowerDataItem>
) = HousingBuilding(
    id = id,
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
    createAtTimeMillis = createAtTimeMillis,
    currentTimeMillis = currentTimeMillis,
    source = source,
    buildingPolygon = buildingPolygon,
    remarks = remarks,
    towers = towers
)
