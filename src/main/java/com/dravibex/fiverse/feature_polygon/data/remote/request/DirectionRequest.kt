/*
 * Directions request of origin, destination, travel mode and waypoints, all required.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.request

data class DirectionRequest(

    val destination: String,

    val origin: String,

    val travelMode: String,

    val waypoints: List<Waypoint>
)
