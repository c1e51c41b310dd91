package com.dravibex.fiverse.feature_user.domain.repository

/**
 * Declares no members; callers cast it to LoginRepositoryImpl to reach the API service.
 */
interface LoginRepository {
}
