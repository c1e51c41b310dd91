/*
 * Holds one OLT from a remote response, with its connected ODFs; every field is nullable.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class Olt(
    val connected_odf_List: List<ConnectedOdf>?,
    val connected_odf_count: Int?,
    val connectivity_length_mt: Double?,
    val connectivity_type: String?,
    val olt_id: String?,
    val olt_lat_long: String?
)
