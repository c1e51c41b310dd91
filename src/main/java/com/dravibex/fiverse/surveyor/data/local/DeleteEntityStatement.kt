/*
 * Reusable Room statement that deletes delete_entity rows for one user, order and entity.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteEntityStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    // SQL text of this shared statement
    override fun createQuery(): String {
        // Bind index 1 is userID, 2 is orderID and 3 is entityID.
        return "DELETE FROM delete_entity WHERE userID = ? AND orderID = ? AND entityID =?"
    }
}
