/*
 * Holds one building record from a response, with its footprint, counts, linked places and fatbox
 * data.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

/**
 * Every property is nullable and defaults to null. building_id is the only var, so callers can
 * assign it after parsing.
 */
data class Building(
    val building_area_sq_mt: Double? = null,
    val building_cetroid_lat_long: String? = null,
    val building_floor_count: Int? = null,
    var building_id: Long? = null,
    val building_meta_data: List<BuildingMetaData>? = null,
    val building_polygon: List<List<Double>>? = null,
    val building_type: Int? = null,
    val fatbox_id_meta_data: FatboxIdMetaData? = null,
    val home_pass_count: Int? = null,
    val mapped_road_id: Double? = null,
    val source: String? = null,
    val units_count_per_floor: Int? = null
)
