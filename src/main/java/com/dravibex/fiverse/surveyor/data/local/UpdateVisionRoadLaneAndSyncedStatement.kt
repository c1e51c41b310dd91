/*
 * Updates a vision road's updated time, lane and synced flag for one user, order, road_id and
 * survey type.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateVisionRoadLaneAndSyncedStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE visionRoad")
    _stringBuilder.append(" SET ")
    // The placeholders are updatedTimeMillis at 1, laneId at 2 and isSynced at 3, then userID,
    // orderID, road_id and surveyTypeId at 4 to 7.
    _stringBuilder.append("updatedTimeMillis = ?, ")
    _stringBuilder.append("laneId = ?, ")
    _stringBuilder.append("isSynced = ?")
    _stringBuilder.append(" WHERE ")
    _stringBuilder.append("(userID = ? AND orderID = ? AND road_id = ? AND surveyTypeId = ?)")
    return _stringBuilder.toString()
  }
}
