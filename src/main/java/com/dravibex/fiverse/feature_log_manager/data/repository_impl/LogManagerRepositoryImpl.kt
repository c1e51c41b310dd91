package com.dravibex.fiverse.feature_log_manager.data.repository_impl

import com.dravibex.fiverse.feature_log_manager.data.local.LogDao
import com.dravibex.fiverse.feature_log_manager.domain.repository.LogManagerRepository

/**
 * Holds only logDao; LogManagerRepository declares no members to override here.
 */
class LogManagerRepositoryImpl(
    private val logDao: LogDao
):LogManagerRepository
