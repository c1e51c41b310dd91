/*
 * Builds a new, unsynced house pin entity at a map position, with building details empty and the
 * building, floor and unit counts preset to one; JvmName fixes the Java class name as
 * HousePinEntityKt.
 */
@file:JvmName("HousePinEntityKt")

package com.dravibex.fiverse.surveyor.data.local.entities

import com.google.android.gms.maps.model.LatLng

fun createNewHousePinEntity(
    userId: String,
    orderId: String,
    housePinId: Long,
    surveyTypeId: Int,
    position: LatLng
): HousePinEntity {
    // latLng is stored as "latitude,longitude" text, so 12.5 and 77.25 give "12.5,77.25"; id stays
    // null for Room to generate.
    return HousePinEntity(
        buildingTypeID = null,
        buildingName = null,
        noOfBuildings = "1",
        buildingAddress = null,
        residentialBuildingTypeID = null,
        floorCount = 1,
        constructionStatusID = null,
        unitsPerFloor = 1,
        totalUnits = null,
        housePinID = housePinId,
        userID = userId,
        orderID = orderId,
        latLng = "${position.latitude},${position.longitude}",
        isSynced = false,
        createAtTimeMillis = null,
        currentTimeMillis = null,
        surveyTypeId = surveyTypeId,
        remarks = null
    )
}
