/*
 * Response record for one target grid; every field defaults to null, and only category is a var,
 * so it can be set after creation.
 */
package com.dravibex.fiverse.core.data.remote.response

data class TargetGrid(
    val grid_centroid_lat: Double? = null,
    val grid_centroid_long: Double? = null,
    val gridId: String? = null,
    val polygon_json: List<List<Double>>? = null,
    val schema: String? = null,
    var category: String? = null
)
