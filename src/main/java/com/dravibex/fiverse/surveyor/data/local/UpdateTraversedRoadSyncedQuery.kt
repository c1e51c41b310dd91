package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Has no road key, so it marks every row of that order and user synced.
 */
internal class UpdateTraversedRoadSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE surveyorTraversedRoadEntity SET isSynced =1 WHERE (orderID =? AND userID = ?)"
}
