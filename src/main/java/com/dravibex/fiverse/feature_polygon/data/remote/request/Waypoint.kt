/*
 * Route stop: a location string and whether the route stops there.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.request

data class Waypoint(
    val location: String,
    val stopover: Boolean
)
