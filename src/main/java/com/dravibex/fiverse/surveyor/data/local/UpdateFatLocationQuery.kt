/*
 * Moves visionFat rows matching userID, orderID and fat_id to the bound updatedLat and updatedLng,
 * across all survey types.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateFatLocationQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =
        "UPDATE visionFat SET updatedLat = ?, updatedLng = ? WHERE (userID = ? AND orderID = ? AND fat_id = ?)"
}
