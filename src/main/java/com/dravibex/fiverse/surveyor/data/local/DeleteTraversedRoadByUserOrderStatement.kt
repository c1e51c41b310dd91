/*
 * Clears all traversed-road rows of one user and order in a single delete, whatever their roadID.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteTraversedRoadByUserOrderStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM surveyorTraversedRoadEntity WHERE (")
    // userID binds first and orderID second, so callers must not reuse the argument order of the
    // per-road delete.
    _stringBuilder.append("userID = ? AND ")
    _stringBuilder.append("orderID = ?")
    _stringBuilder.append(")")
    return _stringBuilder.toString()
  }
}
