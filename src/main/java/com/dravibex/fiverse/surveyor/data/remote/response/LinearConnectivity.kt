/*
 * Wraps one nullable odf_id value from a remote response.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class LinearConnectivity(
    val odf_id: Long?
)
