/*
 * Reusable UPDATE that flags a localImageEntity row as deleted instead of removing it.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class MarkLocalImageDeletedStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    // SQL text of this shared statement
    override fun createQuery(): String {
        // Bind order is imageID, then orderID, then userID.
        return "UPDATE localImageEntity SET isDeleted = 1 WHERE (imageID = ? AND orderID = ? AND userID = ?)"
    }
}
