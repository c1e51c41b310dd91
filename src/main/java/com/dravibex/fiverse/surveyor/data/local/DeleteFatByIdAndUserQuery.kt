/*
 * Shared compiled DELETE that removes visionFat rows matching all four bound values: fat_id,
 * userId, orderId and surveyTypeId, in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteFatByIdAndUserQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =
        "DELETE FROM visionFat WHERE (fat_id = ? AND userId = ? AND orderId = ? AND surveyTypeId = ?)"
}
