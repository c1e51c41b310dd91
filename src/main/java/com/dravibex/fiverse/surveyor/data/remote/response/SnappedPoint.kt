/*
 * One Gson-mapped snapped point; every field is nullable, so a key absent from the JSON leaves
 * that field null.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class SnappedPoint(
    @SerializedName("location") val location: LatLng?,
    @SerializedName("originalIndex") val originalIndex: Int?,
    @SerializedName("placeId")
    val placeId: String?
)
