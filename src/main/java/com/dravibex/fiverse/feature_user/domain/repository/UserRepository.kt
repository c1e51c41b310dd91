package com.dravibex.fiverse.feature_user.domain.repository

import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.feature_user.data.local.entities.UserCircleEntity
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity

/**
 * The signed-in user, their circles and the surveyor master data, kept in the local database.
 */
interface UserRepository {
    /**
     * Returns the stored surveyor master data, or null before it is first fetched.
     */
    suspend fun getUserCount(): SurveyorMasterEntity?

    suspend fun saveUser(userEntity: UserEntity)

    suspend fun saveUserCircles(userCircles: List<UserCircleEntity>)

    suspend fun getUserById(): UserEntity?

    suspend fun getRoleCodeById(): String?

    suspend fun getUserCircles(): List<UserCircleEntity>

    suspend fun updateUserSyncTime(circleId: String, path: String)

    suspend fun insertSurveyorMasterData(surveyorMaster: SurveyorMasterEntity)

    suspend fun deleteUserDetails()
}
