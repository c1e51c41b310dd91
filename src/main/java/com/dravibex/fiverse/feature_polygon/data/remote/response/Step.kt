/*
 * Holds one route step's distance, instructions, maneuver, polyline and travel mode.
 */
package com.dravibex.fiverse.feature_polygon.data.remote.response

data class Step(
    val distance: Distance,
    val html_instructions: String,
    val maneuver: String,
    val polyline: Polyline,
    val travel_mode: String
)
