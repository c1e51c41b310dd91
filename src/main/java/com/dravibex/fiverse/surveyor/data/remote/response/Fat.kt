/*
 * Describes one fat with its id, location, box capacity, linked buildings and the connectivity
 * path and length to its connected odf.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class Fat(
    val building_meta_data: List<FatBuildingData>?,
    val connceted_odf_lat_long: String?,
    val connected_odf_id: Int?,
    var fat_id: Int?,
    val fat_lat_lon: String?,
    val fat_odf_connectivity: List<List<Double>>?,
    val fat_odf_connectivity_length_mt: Double?,
    val fatbox_capacity: Int?,
    val source: String?
)
