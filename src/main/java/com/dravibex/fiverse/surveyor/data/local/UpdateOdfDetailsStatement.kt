/*
 * Reusable UPDATE that writes new images, a sync flag and a time into the matching odfDetails row.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateOdfDetailsStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    // SQL text of this shared statement
    override fun createQuery(): String {
        // Every WHERE column must equal its bound value for a row to change.
        return "UPDATE odfDetails SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND odfID = ? AND surveyTypeId = ?"
    }
}
