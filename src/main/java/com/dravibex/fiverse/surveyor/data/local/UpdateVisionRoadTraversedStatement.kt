/*
 * Records whether a vision road has been traversed, together with its update time and synced flag,
 * for one user, order, road_id and survey type.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateVisionRoadTraversedStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE visionRoad")
    _stringBuilder.append(" SET ")
    // isTraversed, updatedTimeMillis and isSynced bind at 1 to 3, and the four keys follow at 4 to
    // 7.
    _stringBuilder.append("isTraversed = ?, ")
    _stringBuilder.append("updatedTimeMillis = ?, ")
    _stringBuilder.append("isSynced = ?")
    _stringBuilder.append(" WHERE ")
    _stringBuilder.append("(userID = ? AND orderID = ? AND road_id = ? AND surveyTypeId = ?)")
    return _stringBuilder.toString()
  }
}
