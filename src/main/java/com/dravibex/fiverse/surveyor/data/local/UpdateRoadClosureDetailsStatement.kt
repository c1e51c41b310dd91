/*
 * Reusable UPDATE for roadClosureDetails rows, selected by user, order, roadClosureID and survey
 * type.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateRoadClosureDetailsStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    // SQL text of this shared statement
    override fun createQuery(): String {
        // Rows whose key columns hold NULL are never matched, since SQL equality with NULL is
        // never true.
        return "UPDATE roadClosureDetails SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND roadClosureID = ? AND surveyTypeId = ?"
    }
}
