/*
 * Declares the Room database that holds the eventLog and ApiLog tables at schema version 1, with
 * no schema export; getLogDao returns the DAO that reads and writes both tables.
 */
package com.dravibex.fiverse.feature_log_manager.data.local

import androidx.room.Database
import com.dravibex.fiverse.feature_log_manager.data.local.entities.ApiLogEntity
import com.dravibex.fiverse.feature_log_manager.data.local.entities.EventLogEntity
import androidx.room.RoomDatabase

@Database(
    entities = [EventLogEntity::class, ApiLogEntity::class],
    version = 1,
    exportSchema = false
)
abstract class LogManagerDbSchema : RoomDatabase() {
    abstract fun getLogDao(): LogDao
}
