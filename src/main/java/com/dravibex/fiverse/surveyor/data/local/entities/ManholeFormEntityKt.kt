/*
 * Builds a new, unsynced manhole form from the survey identifiers and a map position, with no
 * images, remarks or timestamps yet.
 */
@file:JvmName("ManholeFormEntityKt")

package com.dravibex.fiverse.surveyor.data.local.entities

import com.google.android.gms.maps.model.LatLng

/**
 * id stays null so Room assigns one on insert; latLng becomes "lat,lng" text, e.g. 12.5,77.25.
 */
fun createNewManholeFormEntity(userId: String,orderId:String,manholeId:String,surveyTypeId:Int, position: LatLng) = ManholeFormEntity(
    userID = userId,
    orderID = orderId,
    manholeID = manholeId,
    latLng = position.latitude.toString()+","+position.longitude.toString(),
    surveyTypeId = surveyTypeId,
    imagesPath = null,
    remarks = null,
    imagesEntityList =  emptyList(),
    createAtTimeMillis = null,
    currentTimeMillis = null
)
