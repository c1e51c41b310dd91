/*
 * Carries one ODF record from a remote response. Every property is nullable, so readers must
 * null-check each one.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

/**
 * Positions mix types: the left/right lat fields and odf_lat_long are String, while parent OLT
 * lat/long are Double.
 */
data class Odf(
    val connected_fat_meta_data: List<ConnectedFatMetaData>?,
    val left_ne_id: String?,
    val left_ne_lat: String?,
    val left_ne_odf_connectivity: List<List<Double>>?,
    val left_ne_type: String?,
    val odf_id: Int?,
    val odf_lat_long: String?,
    val parent_olt_id: String?,
    val parent_olt_lat: Double?,
    val parent_olt_long: Double?,
    val right_ne_id: String?,
    val right_ne_lat: String?,
    val right_ne_odf_connectivity: List<List<Double>>?,
    val right_ne_type: String?,
    val source: String?
)
