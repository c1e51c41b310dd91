/*
 * Carries a map viewport's latitude and longitude bounds together with its zoom level.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

data class BoundsParams(
    val maxLng: Double,
    val maxLat: Double,
    val minLat: Double,
    val minLng : Double,
    val zoom : Double
)
