/*
 * Reusable Room delete statement clearing all visionOdf rows for one userId and orderId, bound in
 * that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteVisionOdfByUserAndOrder(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM visionOdf WHERE userId = ? AND orderId = ?"
}
