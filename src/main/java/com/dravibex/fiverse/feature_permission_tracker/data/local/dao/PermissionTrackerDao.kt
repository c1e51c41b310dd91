/*
 * Room generates the SQL for these declarations. Reads select by exact parentOrderId, and
 * deleteAll clears every parent's rows at once.
 */
package com.dravibex.fiverse.feature_permission_tracker.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravibex.fiverse.feature_permission_tracker.data.local.entities.ChildOrderEntity

/**
 * Child orders of a parent order, kept in childOrderEntity.
 */
@Dao
interface PermissionTrackerDao {
    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ChildOrderEntity)

    @Query("SELECT * FROM childOrderEntity WHERE parentOrderId = :parentOrderId")
    suspend fun getChildOrdersByParentId(parentOrderId: String): List<ChildOrderEntity>

    @Query("DELETE FROM childOrderEntity")
    suspend fun deleteAll()
}
