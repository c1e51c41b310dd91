/*
 * Holds one named place near a building, with its coordinates and type.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class BuildingMetaData(
    val lat: Double,
    val lng: Double,
    val name: String,
    val place_id: String,
    val place_type: String,
    val vicinity: String
)
