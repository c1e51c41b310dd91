/*
 * Holds map viewport bounds and zoom, using a Moshi-generated adapter whose JSON keys match these
 * property names.
 */
package com.dravibex.fiverse.feasibility_module.data.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapFilters(
    val maxLat :Double,
    val maxLong:Double,
    val minLat:Double,
    val minLong:Double,
    val zoom:Double
)
