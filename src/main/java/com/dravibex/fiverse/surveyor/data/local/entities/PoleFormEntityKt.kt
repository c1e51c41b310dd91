/*
 * Builds a blank, unsynced pole form placed at a map position.
 */
@file:JvmName("PoleFormEntityKt")

package com.dravibex.fiverse.surveyor.data.local.entities

import com.google.android.gms.maps.model.LatLng

/**
 * Stores position as "latitude,longitude", so 12.5 and 77.25 give "12.5,77.25"; id and timestamps
 * stay null and both lists start empty.
 */
fun createNewPoleFormEntity(
    userId: String,
    orderId: String,
    poleId: String,
    surveyTypeId: Int,
    position: LatLng
) = PoleFormEntity(
    id = null,
    orderID = orderId,
    userID = userId,
    poleID = poleId,
    poleName = null,
    poleType = null,
    poleNumber = null,
    latLng = "${position.latitude},${position.longitude}",
    imagesPath = null,
    imagesEntityList = emptyList(),
    isSynced = false,
    surveyTypeId = surveyTypeId,
    createAtTimeMillis = null,
    currentTimeMillis = null,
    remarks = emptyList()
)
