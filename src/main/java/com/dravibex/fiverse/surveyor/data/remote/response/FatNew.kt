/*
 * Holds one record with two nested connection lists, where every property may be null.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

/**
 * Every property defaults to null, so FatNew() with no arguments is valid; fat_id is the only var,
 * so it alone can be reassigned after construction.
 */
data class FatNew(
    val capacity: String? = null,
    val connected_odf_id: Long? = null,
    val fatConnection: List<FatConnection>? = null,
    var fat_id: Long? = null,
    val fat_lat_long: String? = null,
    val fat_name: String? = null,
    val otbConnection: List<OtbConnection>? = null,
    val secondarySplitter: String? = null,
    val source: String? = null
)
