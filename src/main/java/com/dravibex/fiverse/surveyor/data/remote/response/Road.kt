/*
 * Describes one road; every field is nullable without a default, and road_polyline_data holds
 * lists of Double values.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class Road(
    val mapped_building: String?,
    val road_id: Int?,
    val road_length_mt: Double?,
    val road_polyline_data: List<List<Double>>?,
    val road_type: String?,
    val road_width_mt: Double?,
    val source: String?
)
