/*
 * Shared compiled DELETE that clears every visionFat row for the bound userId and then orderId,
 * whatever its fat_id or survey type.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteFatByUserAndOrderQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =
        "DELETE FROM visionFat WHERE userId = ? AND orderId = ?"
}
