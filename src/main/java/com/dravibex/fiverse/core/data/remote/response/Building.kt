/*
 * One building from a remote response, with its id, position, boundary lists and feasibility
 * strings; every field is nullable and defaults to null.
 */
package com.dravibex.fiverse.core.data.remote.response

data class Building(
    val boundary: List<List<Double>>? = null,
    val building_id: String? = null,
    val building_lat: Double? = null,
    val building_lon: Double? = null,
    val fiber_feasibility: String? = null,
    val final_feasibility: String? = null,
    val fwa_feasibility: String? = null,
    val id: Int? = null,
    val top_150_city: String? = null
)
