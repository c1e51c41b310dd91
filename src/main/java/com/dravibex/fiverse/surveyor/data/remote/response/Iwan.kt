/*
 * Holds one response record: optional base-station and circle details, plus required id and
 * coordinates.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

/**
 * Only id, lat and long lack defaults, so construction must supply them.
 */
data class Iwan(
    val btsId: String? = null,
    val btsLat: Double? = null,
    val btsLong: Double? = null,
    val btsType: String? = null,
    val customerRa: Double? = null,
    val iwanCircle: String? = null,
    val mobilityCircle: String? = null,
    val mobilityCircleBtsId: String? = null,
    val objectId: Double? = null,
    val remarks: String? = null,
    val status: String? = null,
    val id: String,
    val lat: Double,
    val long: Double,
)
