/*
 * Mirrors the fields of EventLogRequest, with the four context strings defaulting to null.
 */
package com.dravibex.fiverse.feature_log_manager.data.remote.response

data class EventLogData<T, R>(
    val request_body: T,
    val response_body: R,
    val source: String? = null,
    val task_id: String? = null,
    val event_name: String? = null,
    val url: String? = null,
    )
