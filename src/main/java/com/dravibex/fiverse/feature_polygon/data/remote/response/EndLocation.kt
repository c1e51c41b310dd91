/*
 * A latitude and longitude pair, as doubles, naming an end location.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

data class EndLocation(
    val lat: Double,
    val lng: Double
)
