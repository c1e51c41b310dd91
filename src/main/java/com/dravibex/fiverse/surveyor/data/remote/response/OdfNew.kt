/*
 * Groups an ODF with its FAT and ODF connection lists. Every field defaults to null except source,
 * which callers must always supply.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

/**
 * odf_id is Long here but Int in OdfConnection.
 */
data class OdfNew(
    val capacity: String? = null,
    val connected_olt_id: String? = null,
    val fatConnection: List<FatConnection>? = null,
    val odfConnection: List<OdfConnection>? = null,
    val odf_id: Long? = null,
    val odf_lat_long: String? = null,
    val odf_name: String? = null,
    val primarySplitter: String? = null,
    val source: String
)
