package com.dravibex.fiverse.feature_user.data.repository_impl

import com.dravibex.fiverse.feature_user.data.local.UserDao
import com.dravibex.fiverse.feature_user.data.local.entities.UserCircleEntity
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository

class UserRepositoryImpl(
    private val userDao: UserDao
): UserRepository{

    suspend fun getUserCount(): Int {
        return userDao.getUserCount()
    }

    suspend fun saveUser(userEntity: UserEntity){
        userDao.insertUser(userEntity)
    }

    /**
     * Each circle is stamped with the current time just before its insert, so stamps can differ
     * slightly across the list. The passed entities are changed in place. An empty list inserts
     * nothing.
     */
    suspend fun saveUserCircles(userCircles: List<UserCircleEntity>) {
        userCircles.forEach { userCircle ->
            userCircle.timeStamp = System.currentTimeMillis()
            userDao.insertUserCircle(userCircle)
        }
    }

    suspend fun withTransaction(): Any? {
        return userDao.withTransaction()
    }

}
