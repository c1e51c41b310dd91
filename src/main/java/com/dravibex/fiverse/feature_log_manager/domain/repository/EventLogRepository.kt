/*
 * Declares no members; EventLogUseCase casts it to reach the API service.
 */
package com.dravibex.fiverse.feature_log_manager.domain.repository

interface EventLogRepository{
}
