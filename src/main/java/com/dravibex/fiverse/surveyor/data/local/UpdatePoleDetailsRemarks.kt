/*
 * Reusable Room update writing poleDetails remarks and resetting isSynced to 0; binds remarks
 * first, then userID, orderID, poleID, surveyTypeId.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdatePoleDetailsRemarks(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        "UPDATE poleDetails SET isSynced = 0, remarks = ? WHERE (userID = ? AND orderID = ? AND poleID = ? AND surveyTypeId = ?)"
}
