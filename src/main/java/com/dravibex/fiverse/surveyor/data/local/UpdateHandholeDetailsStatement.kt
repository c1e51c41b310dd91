/*
 * Reusable UPDATE that sets imagesEntityList, isSynced and currentTimeMillis on the
 * handholeDetails row that matches four keys.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateHandholeDetailsStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    // SQL text of this shared statement
    override fun createQuery(): String {
        // Binding NULL to the second placeholder leaves isSynced as 0.
        return "UPDATE handholeDetails SET imagesEntityList = ?, isSynced = COALESCE(?, 0), currentTimeMillis = ? WHERE userID = ? AND orderID = ? AND handholeID = ? AND surveyTypeId = ?"
    }
}
