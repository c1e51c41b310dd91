/*
 * Holds one KML shape as strings, and each SerializedName pins the Gson key to the field's own
 * name.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

import com.google.gson.annotations.SerializedName

data class KmlData(
    @SerializedName("name")
    val name: String,
    @SerializedName("coordinates")
    val coordinates: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("strokeWidth")
    val strokeWidth: String
)
