/*
 * Newer OLT entry that groups linear and ring connectivity lists and holds its ODF connections.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

/**
 * Every field defaults to null, so OltNew() builds an empty instance.
 */
data class OltNew(
    val linear_connectivity: List<List<LinearConnectivity>>? = null,
    val oltConnection: List<OltConnection>? = null,
    val olt_id: String? = null,
    val olt_lat_long: String? = null,
    val olt_name: String? = null,
    val ring_connectivity: List<List<RingConnectivity>>? = null,
    val source: String? = null
)
