package com.dravibex.fiverse.feature_log_manager.domain.repository

/**
 * Declares no members, so implementers need no overrides at all.
 */
interface LogManagerRepository {
}
