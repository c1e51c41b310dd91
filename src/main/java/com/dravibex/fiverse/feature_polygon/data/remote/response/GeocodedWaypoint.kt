/*
 * Holds one geocoded waypoint's status, place id and types.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

data class GeocodedWaypoint(
    val geocoder_status: String,
    val place_id: String,
    val types: List<String>
)
