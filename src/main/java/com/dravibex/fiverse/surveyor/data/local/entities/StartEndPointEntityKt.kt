/*
 * Builds a new StartEndPointEntity from map coordinates, turning each LatLng into comma-joined
 * text so that one column holds both values.
 */
@file:JvmName("StartEndPointEntityKt")

package com.dravibex.fiverse.surveyor.data.local.entities

import com.google.android.gms.maps.model.LatLng

fun createNewStartEndPointEntity(
    userId: String,
    orderId: String,
    startEndPointID: String,
    surveyTypeId: Int,
    initialLatLng: LatLng,
    updateLatLng: LatLng,
    createAtTimeMillis: Long,
    currentTimeMillis: Long,
    type: String
): StartEndPointEntity {
    // For example, LatLng(12.5, 77.25) becomes "12.5,77.25", and the new row starts with isSynced
    // false, no remarks and a null id.
    return StartEndPointEntity(
        orderID = orderId,
        userID = userId,
        startEndPointID = startEndPointID,
        surveyTypeID = surveyTypeId,
        type = type,
        initialLatLng = "${initialLatLng.latitude},${initialLatLng.longitude}",
        updateLatLng = "${updateLatLng.latitude},${updateLatLng.longitude}",
        isSynced = false,
        createAtTimeMillis = createAtTimeMillis,
        currentTimeMillis = currentTimeMillis,
        remarkList = null
    )
}
