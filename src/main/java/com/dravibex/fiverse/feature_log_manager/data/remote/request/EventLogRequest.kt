/*
 * Generic holder for an event log's request and response bodies, with optional context strings.
 */
package com.dravibex.fiverse.feature_log_manager.data.remote.request

data class EventLogRequest<T,R> (
    val request_body: T,
    val response_body: R,
    val source: String?,
    val task_id: String?,
    val event_name: String?,
    val url: String?
)
