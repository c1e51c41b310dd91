/*
 * One connection entry with the target ODF id, its fiber type and nested Double connectivity
 * lists.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class OltConnection(
    val connectivity: List<List<Double>>?,
    val fiberType: String?,
    val odf_id: Long?
)
