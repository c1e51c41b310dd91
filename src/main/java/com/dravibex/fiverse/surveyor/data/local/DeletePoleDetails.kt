/*
 * Reusable Room delete statement removing poleDetails rows matching poleID, userID and orderID,
 * with no surveyTypeId filter.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeletePoleDetails(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM poleDetails WHERE (poleID = ? AND userID = ? AND orderID = ?)"
}
