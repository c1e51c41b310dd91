/*
 * Holds one building record of a search response, where every scalar field may be null and starts
 * as null.
 */
package com.dravibex.fiverse.feature_search.data.response

/**
 * The boundary field is the exception: it is non-nullable and defaults to an empty nested list of
 * Doubles.
 */
data class Building(
    var id: Int? = null,
    var building_id: String? = null,
    var building_lat: Double? = null,
    var building_lon: Double? = null,
    var fwa_feasibility: String? = null,
    var fiber_feasibility: String? = null,
    var final_feasibility: String? = null,
    var top_150_city: String? = null,
    var boundary: ArrayList<ArrayList<Double>> = arrayListOf(),
    var distance: Double? = null
)
