/*
 * Decrypted reply payload for an event log post; its message may be null.
 */
package com.dravibex.fiverse.feature_log_manager.data.remote.response

data class EventLogResponse(
    val message : String?,
)
