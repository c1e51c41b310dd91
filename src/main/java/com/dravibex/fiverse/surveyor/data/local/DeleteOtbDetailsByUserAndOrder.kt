/*
 * Reusable Room delete statement clearing all otbDetails rows for one userID and orderID, bound in
 * that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteOtbDetailsByUserAndOrder(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM otbDetails WHERE userID = ? AND orderID = ?"
}
