/*
 * Like OltConnection, but it targets an OTB id and adds a secondary splitter field.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class OtbConnection(
    val connectivity: List<List<Double>>?,
    val fiberType: String?,
    val otb_id: Long?,
    val secondarySplitter: String?
)
