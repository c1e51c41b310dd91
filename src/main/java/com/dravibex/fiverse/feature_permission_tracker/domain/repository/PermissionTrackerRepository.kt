package com.dravibex.fiverse.feature_permission_tracker.domain.repository

/**
 * Declares no members, so callers that need child orders cast to PermissionTrackerRepositoryImpl.
 */
interface PermissionTrackerRepository {
}
