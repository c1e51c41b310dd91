/*
 * Reusable UPDATE that refreshes the image list, sync state and timestamp of a manholeDetails row.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateManholeDetailsStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    // SQL text of this shared statement
    override fun createQuery(): String {
        // Example: isSynced bound as NULL becomes 0, and isSynced bound as 1 stays 1.
        return "UPDATE manholeDetails SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND manholeID = ? AND surveyTypeId = ?"
    }
}
