/*
 * Sets isSynced to 1 on laneSurveyDetails rows that match orderID, laneID and userID, which are
 * bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateLaneSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE laneSurveyDetails SET isSynced =1 WHERE (orderID =? AND laneID = ? AND userID = ?)"
}
