/*
 * Gson-mapped response holding a nullable list of snapped points, a warning message, and a mutable
 * onPaused flag.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

import com.google.gson.annotations.SerializedName

data class SnappedCoordinates(
    @SerializedName("snappedPoints") val snappedPoints: List<SnappedPoint>?,
    @SerializedName("warningMessage") val warningMessage: String="",
    var onPaused:Boolean = false
)
