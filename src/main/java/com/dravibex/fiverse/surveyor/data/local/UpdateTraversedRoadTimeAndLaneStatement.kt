/*
 * Updates a traversed road's timestamp and lane but leaves isSynced unchanged, unlike the
 * lane-and-synced variant.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateTraversedRoadTimeAndLaneStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE surveyorTraversedRoadEntity")
    _stringBuilder.append(" SET ")
    _stringBuilder.append("timeStamp = ?, ")
    _stringBuilder.append("laneId = ?")
    _stringBuilder.append(" WHERE ")
    // Because SET has only two placeholders, the keys bind at 3 to 6: userID, orderID, roadID and
    // surveyTypeId.
    _stringBuilder.append("(userID = ? AND orderID = ? AND roadID = ? AND surveyTypeId = ?)")
    return _stringBuilder.toString()
  }
}
