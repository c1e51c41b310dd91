/*
 * Response record for one grid; every field is nullable and defaults to null, so values left out
 * stay null.
 */
package com.dravibex.fiverse.core.data.remote.response

data class FwaGrid(
    val circle_name: String? = null,
    val grid_id: String? = null,
    val id: Int? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val polygon_json: List<List<Double>>? = null
)
