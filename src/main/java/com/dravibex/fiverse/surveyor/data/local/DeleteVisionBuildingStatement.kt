/*
 * Removes a single building from visionBuilding for one user and order. Because building_id and
 * the survey type are both matched, the same building stored under a different survey type is
 * kept.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteVisionBuildingStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  /**
   * Deletes one building matching userId, orderId, building_id and surveyTypeId, bound in that order.
   */
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM visionBuilding WHERE (")
    _stringBuilder.append("userId = ? AND ")
    _stringBuilder.append("orderId = ? AND ")
    _stringBuilder.append("building_id = ?")
    // The leading space keeps this clause apart from the placeholder appended just before it.
    _stringBuilder.append(" AND surveyTypeId = ?")
    _stringBuilder.append(")")
    return _stringBuilder.toString()
  }
}
