package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Marks the one uploaded row, by its id, synced.
 */
internal class UpdateTraversedRoadSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE surveyorTraversedRoadEntity SET isSynced =1 WHERE id = ?"
}
