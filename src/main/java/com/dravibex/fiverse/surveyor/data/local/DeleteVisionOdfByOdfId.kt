/*
 * Reusable Room delete statement removing visionOdf rows matching odf_id, userId and orderId,
 * bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteVisionOdfByOdfId(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM visionOdf WHERE (odf_id = ? AND userId = ? AND orderId = ?)"
}
