/*
 * Wraps a single nullable odf_id that callers must pass explicitly.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class RingConnectivity(
    val odf_id: Long?
)
