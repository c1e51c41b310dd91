/*
 * Updates a traversed road's timestamp, lane and synced flag for one user, order, road and survey
 * type in a single statement.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateTraversedRoadLaneAndSyncedStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE surveyorTraversedRoadEntity")
    _stringBuilder.append(" SET ") // 👈 Space after SET
    // The SET values bind at 1 to 3 (timeStamp, laneId, isSynced), and the key columns bind at 4
    // to 7 in the order written in the WHERE clause.
    _stringBuilder.append("timeStamp = ?, ")
    _stringBuilder.append("laneId = ?, ")
    _stringBuilder.append("isSynced = ?")
    _stringBuilder.append(" WHERE ") // 👈 Space around WHERE
    _stringBuilder.append("(userID = ? AND orderID = ? AND roadID = ? AND surveyTypeId = ?)")
    return _stringBuilder.toString()
  }
}
