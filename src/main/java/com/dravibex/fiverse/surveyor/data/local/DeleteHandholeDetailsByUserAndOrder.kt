/*
 * Reusable Room delete statement clearing all handholeDetails rows for one userID and orderID,
 * bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteHandholeDetailsByUserAndOrder(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM handholeDetails WHERE userID = ? AND orderID = ?"
}
