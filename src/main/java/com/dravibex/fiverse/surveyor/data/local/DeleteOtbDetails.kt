/*
 * Reusable Room delete statement removing otbDetails rows matching otbID, userID, orderID and
 * surveyTypeId, bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteOtbDetails(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM otbDetails WHERE (otbID = ? AND userID = ? AND orderID = ? AND surveyTypeId = ?)"
}
