/*
 * Reusable Room delete statement clearing all roadClosureDetails rows for one userID and orderID,
 * bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteRoadClosureDetailsByUserAndOrder(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM roadClosureDetails WHERE userID = ? AND orderID = ?"
}
