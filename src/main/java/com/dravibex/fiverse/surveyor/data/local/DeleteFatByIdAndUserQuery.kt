package com.dravibex.fiverse.surveyor.data.local

import m2.RoomDatabase
import m2.SharedSQLiteStatement

internal class DeleteFatByIdAndUserQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    /**
     * Deletes only rows matching all four keys, bound in this order.
     */
    override fun createQuery(): String =
        "DELETE FROM visionFat WHERE (fat_id = ? AND userId = ? AND orderId = ? AND surveyTypeId = ?)"
}
