/*
 * Reusable UPDATE that records form completion and corrected coordinates on a visionFat row.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateFatFormStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    // SQL text of this shared statement
    override fun createQuery(): String {
        // Bind indexes 1 to 3 are the SET values; indexes 4 to 6 select the row by orderID, fat_id
        // and surveyTypeId.
        return "UPDATE visionFat SET isFormFilled = ?, updatedLat = ?, updatedLng = ? WHERE (orderID = ? AND fat_id = ? AND surveyTypeId = ?)"
    }
}
