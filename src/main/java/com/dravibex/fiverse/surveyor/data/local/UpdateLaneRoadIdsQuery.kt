/*
 * Replaces roadIDs and resets isSynced to 0 for matching lanes, with roadIDs, orderID, userID,
 * laneID and surveyTypeId bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateLaneRoadIdsQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE laneSurveyDetails SET roadIDs = ?, isSynced = 0 WHERE orderID = ? AND userID = ? AND laneID = ? AND surveyTypeId = ?"
}
