/*
 * Reusable Room delete statement clearing all poleDetails rows for one userID and orderID, bound
 * in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeletePoleDetailsByUserAndOrder(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM poleDetails WHERE userID = ? AND orderID = ?"
}
