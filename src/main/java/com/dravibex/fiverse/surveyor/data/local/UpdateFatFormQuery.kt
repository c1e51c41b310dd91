/*
 * Sets capacity and isFormFilled on visionFat rows matching userID, orderID, fat_id and
 * surveyTypeId, which are bound in that order after the two values.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateFatFormQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =
        "UPDATE visionFat SET capacity = ?, isFormFilled = ? WHERE (userID = ? AND orderID = ? AND fat_id = ? AND surveyTypeId = ?)"
}
