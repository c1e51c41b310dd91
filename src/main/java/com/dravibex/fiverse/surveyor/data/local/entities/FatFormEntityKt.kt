/*
 * Builds a new, unsaved FatFormEntity from a map LatLng. JvmName keeps the Java class name
 * FatFormEntityKt.
 */
@file:JvmName("FatFormEntityKt")

package com.dravibex.fiverse.surveyor.data.local.entities

import com.google.android.gms.maps.model.LatLng

/**
 * A null id lets autoGenerate assign one on insert. The position becomes "lat,lng", so 12.5, 77.25
 * gives "12.5,77.25". Timestamps stay null and remarks stay empty.
 */
fun createNewFatFormEntity(
    userId: String,
    orderId: String,
    fatId: String,
    surveyTypeId: Int,
    position: LatLng,
    linkedMarker: List<LinkedMarker>,
    isValidated: Boolean,
    source: String
) = FatFormEntity(
    id = null,
    orderID = orderId,
    userID = userId,
    fatID = fatId,
    source = source,
    linkedMarker = linkedMarker,
    isValidated = isValidated,
    latLng = "${position.latitude},${position.longitude}",
    surveyTypeId = surveyTypeId,
    createAtTimeMillis = null,
    currentTimeMillis = null,
    remarks = listOf()
)
