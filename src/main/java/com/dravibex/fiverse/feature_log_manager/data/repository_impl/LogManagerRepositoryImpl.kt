/*
 * Implements LogManagerRepository over a LogDao and returns each DAO result unchanged, so
 * threading, transactions and errors are whatever the DAO provides.
 */
package com.dravibex.fiverse.feature_log_manager.data.repository_impl

import com.dravibex.fiverse.feature_log_manager.data.local.LogDao
import com.dravibex.fiverse.feature_log_manager.data.local.entities.ApiLogEntity
import com.dravibex.fiverse.feature_log_manager.data.local.entities.EventLogEntity
import com.dravibex.fiverse.feature_log_manager.domain.repository.LogManagerRepository

/**
 * Hands every call to logDao.
 */
class LogManagerRepositoryImpl(
    private val logDao: LogDao
):LogManagerRepository {

    /**
     * Returns the Long that the DAO's insert gives, without interpreting it.
     */
    override suspend fun insertEventLog(eventLog: EventLogEntity): Long = logDao.insertEventLog(eventLog)

    override suspend fun insertApiLog(apiLog: ApiLogEntity): Long = logDao.insertApiLog(apiLog)

    override suspend fun getAllEventLogs(): List<EventLogEntity> = logDao.getAllEventLogs()

    /**
     * A null from the DAO is passed straight back, so callers must handle an event that has no API
     * log.
     */
    override suspend fun getApiLogsByEventId(eventId: Long): ApiLogEntity? = logDao.getApiLogsByEventId(eventId)
}
