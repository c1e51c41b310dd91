package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateRoadTraversalQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
    /**
     * userID and orderID match the userId and orderId columns because SQLite names ignore case.
     * Binding order is isTraversed, isSynced, userID, orderID, road_id, surveyTypeId.
     */
    override fun createQuery(): String =
        "UPDATE visionRoad SET isTraversed = ?, isSynced = ? WHERE (userID = ? AND orderID = ? AND road_id = ? AND surveyTypeId = ?)"
}
