/*
 * Remote EventLogRepository that only holds the API service; EventLogUseCase casts to this class
 * to call postEventLog.
 */
package com.dravibex.fiverse.feature_log_manager.data.repository_impl

import com.dravibex.fiverse.feature_log_manager.data.EventLogApiService
import com.dravibex.fiverse.feature_log_manager.domain.repository.EventLogRepository

class EventLogRemoteRepositoryImpl(
    val eventLogApiService: EventLogApiService,
): EventLogRepository
