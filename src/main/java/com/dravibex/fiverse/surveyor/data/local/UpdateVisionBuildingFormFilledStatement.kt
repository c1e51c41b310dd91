/*
 * Sets only the isFormFilled flag on the vision buildings that match a user, order and
 * building_id.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateVisionBuildingFormFilledStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE visionBuilding")
    _stringBuilder.append(" SET ")
    // The flag binds at 1 and the keys at 2 to 4; as with the counts update, the survey type is
    // not part of the match.
    _stringBuilder.append("isFormFilled = ?")
    _stringBuilder.append(" WHERE ")
    _stringBuilder.append("(userID = ? AND orderID = ? AND building_id = ?)")
    return _stringBuilder.toString()
  }
}
