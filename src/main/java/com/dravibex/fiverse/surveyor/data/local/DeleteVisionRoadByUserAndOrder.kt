/*
 * Reusable Room delete statement clearing all visionRoad rows for one userID and orderID, bound in
 * that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteVisionRoadByUserAndOrder(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM visionRoad WHERE userID = ? AND orderID = ?"
}
