/*
 * Deletes the surveyor metadata rows for one order and user through a Room shared statement.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteSurveyorMetaDataStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM surveyorMetaDataEntity WHERE (")
    // orderID binds at position 1 and userID at 2, which is the reverse of the commercial building
    // delete.
    _stringBuilder.append("orderID = ? AND ")
    _stringBuilder.append("userID = ?")
    _stringBuilder.append(")")
    return _stringBuilder.toString()
  }
}
