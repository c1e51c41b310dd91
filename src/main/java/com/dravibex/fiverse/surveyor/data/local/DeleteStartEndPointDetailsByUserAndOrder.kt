/*
 * Reusable Room delete statement clearing all startendpointdetails rows for one userID and
 * orderID, bound in that order of placeholders.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteStartEndPointDetailsByUserAndOrder(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM startendpointdetails WHERE userID = ? AND orderID = ?"
}
