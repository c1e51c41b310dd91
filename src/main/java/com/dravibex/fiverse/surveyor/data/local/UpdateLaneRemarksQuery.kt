/*
 * Writes new remarks and resets isSynced to 0 for matching lanes, with arguments bound as remarks,
 * userID, orderID and laneID, in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateLaneRemarksQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE laneSurveyDetails SET isSynced = 0, remarks = ? WHERE (userID = ? AND orderID = ? AND laneID = ?)"
}
