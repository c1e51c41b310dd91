/*
 * Replaces a residential building's remarks for one user, order, building and survey type, and
 * sets isSynced to 0 in the same statement.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateResidentialBuildingRemarksStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE residentialBuildingEntity")
    _stringBuilder.append(" SET ")
    // isSynced is fixed at 0 rather than bound, so every remarks update clears the synced flag.
    // remarks binds at position 1, then userID, orderID, buildingID and surveyTypeId at 2 to 5.
    _stringBuilder.append("isSynced = 0, ")
    _stringBuilder.append("remarks = ?")
    _stringBuilder.append(" WHERE ")
    _stringBuilder.append("(userID = ? AND orderID = ? AND buildingID = ? AND surveyTypeId = ?)")
    return _stringBuilder.toString()
  }
}
