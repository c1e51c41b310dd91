/*
 * A route lookup result holding geocoded waypoints, candidate routes and a status string.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

data class DirectionResponse(
    val geocoded_waypoints: List<GeocodedWaypoint>,
    val routes: List<Route>,
    val status: String
)
