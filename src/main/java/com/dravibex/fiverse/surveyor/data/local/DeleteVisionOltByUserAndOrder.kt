/*
 * Reusable Room delete statement clearing all visionOlt rows for one userId and orderId, bound in
 * that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteVisionOltByUserAndOrder(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM visionOlt WHERE userId = ? AND orderId = ?"
}
