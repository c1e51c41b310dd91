/*
 * Declares the Room access contract for the log tables. It has two suspend inserts that replace a
 * row on a key conflict and return its row id, and two suspend reads: one lists every eventLog row
 * and one fetches the ApiLog row for an event id.
 */
package com.dravibex.fiverse.feature_log_manager.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravibex.fiverse.feature_log_manager.data.local.entities.ApiLogEntity
import com.dravibex.fiverse.feature_log_manager.data.local.entities.EventLogEntity

@Dao
interface LogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEventLog(eventLog: EventLogEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApiLog(apiLog: ApiLogEntity): Long

    @Query("SELECT * FROM eventLog")
    suspend fun getAllEventLogs(): List<EventLogEntity>

    @Query("SELECT * FROM apilog WHERE eventId = :eventId")
    suspend fun getApiLogsByEventId(eventId: Long): ApiLogEntity?
}
