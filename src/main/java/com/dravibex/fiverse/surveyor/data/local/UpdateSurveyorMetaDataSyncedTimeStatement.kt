/*
 * Writes the last-synced time on the surveyor metadata rows of one order and user.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateSurveyorMetaDataSyncedTimeStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE surveyorMetaDataEntity")
    _stringBuilder.append(" SET ")
    // The binding order is lastSyncedTimeMillis at 1, orderID at 2 and userID at 3; if nothing
    // matches, no row changes.
    _stringBuilder.append("lastSyncedTimeMillis = ?")
    _stringBuilder.append(" WHERE ")
    _stringBuilder.append("orderID = ? AND userID = ?")
    return _stringBuilder.toString()
  }
}
