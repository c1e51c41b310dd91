/*
 * Pairs one event log row with its API log row, if there is one.
 */
package com.dravibex.fiverse.feature_log_manager.data.local.entities

class EventLogWithApiLog(
    val eventLog: EventLogEntity,
    val apiLog: ApiLogEntity?,
)
