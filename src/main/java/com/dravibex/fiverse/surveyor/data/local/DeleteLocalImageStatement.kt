/*
 * Supplies a reusable DELETE for localImageEntity rows that match all five bound values, in order:
 * orderID, userID, entityID, entityTypeID and imageID.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteLocalImageStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "DELETE FROM localImageEntity WHERE (orderID = ? AND userID = ? AND entityID = ? AND entityTypeID = ? AND imageID = ?)"
    }
}
