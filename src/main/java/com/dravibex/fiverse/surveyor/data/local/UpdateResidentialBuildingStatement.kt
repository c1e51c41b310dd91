/*
 * Reusable UPDATE that sets the images, sync status and modification time on
 * residentialBuildingEntity rows.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateResidentialBuildingStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    // SQL text of this shared statement
    override fun createQuery(): String {
        // COALESCE turns a NULL sync argument into 0 before it is stored.
        return "UPDATE residentialBuildingEntity SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND buildingID = ? AND surveyTypeId = ?"
    }
}
