/*
 * Reusable UPDATE of imagesEntityList, isSynced and currentTimeMillis on poleDetails rows.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdatePoleDetailsStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    // SQL text of this shared statement
    override fun createQuery(): String {
        // The seven placeholders are, in order: images, sync flag (NULL becomes 0), time, userID,
        // orderID, poleID and surveyTypeId.
        return "UPDATE poleDetails SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND poleID = ? AND surveyTypeId = ?"
    }
}
