/*
 * Reusable Room delete statement removing fatDetails rows matching fatID, userID, orderID and
 * surveyTypeId, bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteFatDetails(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM fatDetails WHERE (fatID = ? AND userID = ? AND orderID = ? AND surveyTypeId = ?)"
}
