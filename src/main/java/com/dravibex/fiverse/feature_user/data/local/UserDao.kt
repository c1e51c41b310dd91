package com.dravibex.fiverse.feature_user.data.local

import androidx.room.Dao
import androidx.room.Query
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity

@Dao
interface UserDao {
    /**
     * Returns null when no row matches.
     */
    @Query("select * from userDetails where id = :userId")
    suspend fun getUserById(userId: Int): UserEntity?

    // The stored user row always has id 0
    suspend fun getUserById(): UserEntity? = getUserById(0)

    /**
     * Null either when no row matches or when the stored roleCode is null.
     */
    @Query("select roleCode from userDetails where id = :userId")
    suspend fun getRoleCodeById(userId: Int): String?

    suspend fun getRoleCodeById(): String? = getRoleCodeById(0)

    /**
     * A userId that matches no row updates nothing and raises no error.
     */
    @Query("update userDetails set token = :token, lastSyncTime = :lastSyncTime where id = :userId")
    suspend fun updateUserSyncTime(userId: String, token: String, lastSyncTime: Long)

    // Stamps the update with the current time
    suspend fun updateUserSyncTime(userId: String, token: String) =
        updateUserSyncTime(userId, token, System.currentTimeMillis())
}
