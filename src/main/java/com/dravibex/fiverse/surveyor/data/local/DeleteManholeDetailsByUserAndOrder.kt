/*
 * Reusable Room delete statement clearing all manholeDetails rows for one userID and orderID,
 * bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteManholeDetailsByUserAndOrder(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM manholeDetails WHERE userID = ? AND orderID = ?"
}
