/*
 * Updates a vision building's floor count, home pass count, units per floor and form-filled flag
 * in one statement, keyed by user, order and building.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateVisionBuildingCountsStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE visionBuilding")
    _stringBuilder.append(" SET ")
    _stringBuilder.append("building_floor_count = ?, ")
    _stringBuilder.append("home_pass_count = ?, ")
    _stringBuilder.append("units_count_per_floor = ?, ")
    _stringBuilder.append("isFormFilled = ?")
    _stringBuilder.append(" WHERE ")
    // There is no surveyTypeId term, so every visionBuilding row with the same userID, orderID and
    // building_id is updated, whatever its survey type. The keys bind at 5 to 7.
    _stringBuilder.append("(userID = ? AND orderID = ? AND building_id = ?)")
    return _stringBuilder.toString()
  }
}
