/*
 * Reusable Room update writing fatDetails remarks and resetting isSynced to 0; binds remarks, then
 * userID, orderID, fatID, surveyTypeId.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateFatDetailsRemarks(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE fatDetails SET isSynced = 0, remarks = ? WHERE (userID = ? AND orderID = ? AND fatID = ? AND surveyTypeId = ?)"
}
