/*
 * Deletes the traversed-road rows for one roadID within one order and user, a narrower form of the
 * user-and-order delete.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteTraversedRoadStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM surveyorTraversedRoadEntity WHERE (")
    // The positions are orderID at 1, userID at 2 and roadID at 3.
    _stringBuilder.append("orderID = ? AND ")
    _stringBuilder.append("userID = ? AND ")
    _stringBuilder.append("roadID = ?")
    _stringBuilder.append(")")
    return _stringBuilder.toString()
  }
}
