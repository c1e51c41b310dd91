/*
 * Reusable UPDATE that refreshes the images, sync flag and timestamp of a commercialBuildingEntity
 * row.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateCommercialBuildingStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    // SQL text of this shared statement
    override fun createQuery(): String {
        // If NULL is bound for isSynced, COALESCE stores 0 instead.
        return "UPDATE commercialBuildingEntity SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND buildingID = ? AND surveyTypeId = ?"
    }
}
