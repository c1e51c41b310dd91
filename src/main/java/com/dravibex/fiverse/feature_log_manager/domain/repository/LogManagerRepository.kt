package com.dravibex.fiverse.feature_log_manager.domain.repository

import com.dravibex.fiverse.feature_log_manager.data.local.entities.ApiLogEntity
import com.dravibex.fiverse.feature_log_manager.data.local.entities.EventLogEntity

/**
 * Local store of the event and API logs that LogManager writes and ProfileFragment exports.
 */
interface LogManagerRepository {
    suspend fun insertEventLog(eventLog: EventLogEntity): Long

    suspend fun insertApiLog(apiLog: ApiLogEntity): Long

    suspend fun getAllEventLogs(): List<EventLogEntity>

    suspend fun getApiLogsByEventId(eventId: Long): ApiLogEntity?
}
