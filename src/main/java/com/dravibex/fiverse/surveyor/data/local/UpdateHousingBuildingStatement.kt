/*
 * Reusable UPDATE for housingBuildingEntity rows, keyed by user, order, building and survey type.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateHousingBuildingStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    // SQL text of this shared statement
    override fun createQuery(): String {
        // Indexes 1 to 3 are the new values and 4 to 7 are filters; a NULL filter value matches no
        // row.
        return "UPDATE housingBuildingEntity SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND buildingID = ? AND surveyTypeId = ?"
    }
}
