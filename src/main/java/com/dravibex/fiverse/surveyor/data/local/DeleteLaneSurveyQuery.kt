/*
 * Deletes laneSurveyDetails rows that match orderID, userID and laneID, which are bound in that
 * order, and a NULL argument matches no row.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteLaneSurveyQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "DELETE FROM laneSurveyDetails WHERE (orderID = ? AND userID = ? AND laneID = ?)"
}
