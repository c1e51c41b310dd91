/*
 * Reusable Room update writing manholeDetails remarkList and resetting isSynced to 0; binds
 * remarkList, then userID, orderID, manholeID, surveyTypeId.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateManholeDetailsRemarks(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE manholeDetails SET isSynced = 0, remarkList = ? WHERE (userID = ? AND orderID = ? AND manholeID = ? AND surveyTypeId = ?)"
}
