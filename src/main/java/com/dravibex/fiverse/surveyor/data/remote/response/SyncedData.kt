/*
 * Carries a sync reply's integer code, untyped data payload, message and status.
 */
package com.dravibex.fiverse.surveyor.data.remote.response

data class SyncedData(
    val code: Int,
    val data: Any,
    val message: String,
    val status: String
)
