package com.dravibex.fiverse.feature_polygon.data.remote.response

/**
 * One route of a directions response; the names must match the JSON keys.
 */
data class Route(
    val legs: List<Leg>
)
