/*
 * Builds a new, unsynced OTB entity from a map position, with no timestamps and no id until Room
 * inserts it.
 */
@file:JvmName("OtbFormEntityKt")

package com.dravibex.fiverse.surveyor.data.local.entities

import com.google.android.gms.maps.model.LatLng

fun createNewOtbFormEntity(
    userId: String,
    orderId: String,
    otbId: String,
    surveyTypeId: Int,
    position :LatLng
): OtbFormEntity {
    // Comma-joined without spaces: 12.5 and 77.25 give "12.5,77.25".
    val formattedLatLng = "${position.latitude},${position.longitude}"
    return OtbFormEntity(
        orderID = orderId,
        userID = userId,
        otbID = otbId,
        surveyTypeId = surveyTypeId,
        latLng = formattedLatLng,
        isSynced = false,
        createAtTimeMillis = null,
        currentTimeMillis = null
    )
}
