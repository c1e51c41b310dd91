package com.dravibex.fiverse.feature_user.domain.repository

/**
 * Declares no members; the save and count methods exist only on UserRepositoryImpl.
 */
interface UserRepository {

}
