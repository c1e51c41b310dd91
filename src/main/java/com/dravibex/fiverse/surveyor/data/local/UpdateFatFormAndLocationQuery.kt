/*
 * Sets capacity, isFormFilled, updatedLat and updatedLng together on visionFat rows matching
 * userID, orderID and fat_id, for every survey type.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateFatFormAndLocationQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =
        "UPDATE visionFat SET capacity = ?, isFormFilled = ?, updatedLat = ?, updatedLng = ? WHERE (userID = ? AND orderID = ? AND fat_id = ?)"
}
