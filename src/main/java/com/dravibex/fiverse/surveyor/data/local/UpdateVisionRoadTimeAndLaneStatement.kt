/*
 * Does the same as the vision road lane-and-synced update but leaves isSynced alone, so the row
 * keeps its sync state.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateVisionRoadTimeAndLaneStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE visionRoad")
    _stringBuilder.append(" SET ")
    _stringBuilder.append("updatedTimeMillis = ?, ")
    _stringBuilder.append("laneId = ?")
    _stringBuilder.append(" WHERE ")
    // With two SET placeholders, the four keys bind at positions 3 to 6.
    _stringBuilder.append("(userID = ? AND orderID = ? AND road_id = ? AND surveyTypeId = ?)")
    return _stringBuilder.toString()
  }
}
