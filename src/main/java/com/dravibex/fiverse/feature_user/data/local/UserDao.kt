/*
 * Gives suspend access to the stored user, the surveyor master record and the user's circles.
 * Inserts overwrite on key conflict, and wrappers without arguments target the single stored user
 * row.
 */
package com.dravibex.fiverse.feature_user.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.feature_user.data.local.entities.UserCircleEntity
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity

@Dao
interface UserDao {
    /**
     * REPLACE deletes the conflicting row and inserts the new one, so saving again with the same
     * key overwrites instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(userEntity: UserEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSurveyorMaster(surveyorMaster: SurveyorMasterEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserCircle(userCircle: UserCircleEntity)

    /**
     * Clears only userDetails; surveyor_master and userCircle rows remain.
     */
    @Query("delete from userDetails")
    suspend fun deleteUserDetails()

    /**
     * Room maps the first row, ignores any others, and returns null on an empty table.
     * getUserCircles below returns an empty list, not null, when there are no rows.
     */
    @Query("select * from surveyor_master")
    suspend fun getSurveyorMaster(): SurveyorMasterEntity?

    @Query("select * from userCircle")
    suspend fun getUserCircles(): List<UserCircleEntity>

    @Query("select * from userDetails where id = :userId")
    suspend fun getUserById(userId: Int): UserEntity?

    // The stored user row always has id 0
    suspend fun getUserById(): UserEntity? = getUserById(0)
    suspend fun getUser(): UserEntity? = getUserById()

    /**
     * Reads only the roleCode column and returns null when no row has this id.
     */
    @Query("select roleCode from userDetails where id = :userId")
    suspend fun getRoleCodeById(userId: Int): String?

    suspend fun getRoleCodeById(): String? = getRoleCodeById(0)

    /**
     * Records the downloaded KML path of a circle. A circleId that matches no row updates nothing
     * and raises no error.
     */
    @Query("UPDATE userCircle SET path = :path, timestamp = :timestamp  WHERE id = :circleId")
    suspend fun updateUserSyncTime(circleId: String, path: String, timestamp: Long)

    // Stamps the update with the current time
    suspend fun updateUserSyncTime(circleId: String, path: String) =
        updateUserSyncTime(circleId, path, System.currentTimeMillis())
}
