/*
 * Builds a blank, unsynced road closure row for a map position, and @JvmName fixes the Java class
 * name of these top-level functions.
 */
@file:JvmName("RoadClosureFromEntityKt")

package com.dravibex.fiverse.surveyor.data.local.entities

import com.google.android.gms.maps.model.LatLng

fun createNewRoadClosureFormEntity(
    userId : String,
    orderId: String,
    roadClosureId: String,
    surveyTypeId: Int,
    position: LatLng,
): RoadClosureFromEntity {
    // The position is stored as "latitude,longitude", so 12.5 and 77.25 give "12.5,77.25". id,
    // closure type, date, remarks and both timestamps stay null.
    return RoadClosureFromEntity(
        orderID = orderId,
        userID = userId,
        roadClosureID = roadClosureId,
        latLng = "${position.latitude},${position.longitude}",
        imagesEntityList = emptyList(),
        isSynced = false,
        surveyTypeId = surveyTypeId,
        createAtTimeMillis = null,
        currentTimeMillis = null
    )
}
