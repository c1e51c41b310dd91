/*
 * Shared compiled DELETE that removes visionOlt rows matching olt_id, userId and orderId, bound in
 * that order, across every surveyTypeId.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteOltQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =
        "DELETE FROM visionOlt WHERE (olt_id = ? AND userId = ? AND orderId = ?)"
}
