package com.dravibex.fiverse.feature_log_manager.data.local

import androidx.room.Dao

/**
 * LogDao_Impl holds the insert and query methods for the eventLog and ApiLog tables.
 */
@Dao
interface LogDao {
}
