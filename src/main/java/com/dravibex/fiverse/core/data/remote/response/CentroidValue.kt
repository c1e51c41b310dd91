/*
 * Optional centroid latitude and longitude, both defaulting to null.
 */
package com.dravibex.fiverse.core.data.remote.response

data class CentroidValue(
    val centroidLatitude: Double? = null,
    val centroidLongitude: Double? = null
)
