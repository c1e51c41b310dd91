/*
 * Holds one ODF link: its id, fiber type and nested Double connectivity, all nullable.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class OdfConnection(
        val connectivity: List<List<Double>>?,
        val fiberType: String?,
        val odf_id: Int?
)
