/*
 * Stores the local user, their circles and the surveyor master data through UserDao. Most methods
 * forward a single DAO call. saveUserCircles sets a timestamp on each circle before inserting it,
 * so callers need not set one.
 */
package com.dravibex.fiverse.feature_user.data.repository_impl

import com.dravibex.fiverse.feature_user.data.local.UserDao
import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.feature_user.data.local.entities.UserCircleEntity
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository

class UserRepositoryImpl(
    val userDao: UserDao
): UserRepository{

    /**
     * Returns the surveyor master entity from getSurveyorMaster, not a count.
     */
    override suspend fun getUserCount(): SurveyorMasterEntity? {
        return userDao.getSurveyorMaster()
    }

    override suspend fun saveUser(userEntity: UserEntity){
        userDao.insertUser(userEntity)
    }

    /**
     * An empty list writes nothing. Each circle gets its own DAO call, and the passed objects are
     * changed in place.
     */
    override suspend fun saveUserCircles(userCircles: List<UserCircleEntity>) {
        userCircles.forEach { userCircle ->
            userCircle.timeStamp = System.currentTimeMillis()
            userDao.insertUserCircle(userCircle)
        }
    }

    suspend fun withTransaction(): Any? {
        return userDao.getRoleCodeById()
    }

    override suspend fun getUserById(): UserEntity? = userDao.getUserById()

    override suspend fun getRoleCodeById(): String? = userDao.getRoleCodeById()

    override suspend fun getUserCircles(): List<UserCircleEntity> = userDao.getUserCircles()

    override suspend fun updateUserSyncTime(circleId: String, path: String) =
        userDao.updateUserSyncTime(circleId, path)

    override suspend fun insertSurveyorMasterData(surveyorMaster: SurveyorMasterEntity) =
        userDao.insertSurveyorMaster(surveyorMaster)

    override suspend fun deleteUserDetails() = userDao.deleteUserDetails()

}
