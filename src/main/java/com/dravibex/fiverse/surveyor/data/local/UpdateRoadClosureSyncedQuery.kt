/*
 * Sets isSynced to 1 on roadClosureDetails rows that match orderID, roadClosureID and userID,
 * which are bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateRoadClosureSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE roadClosureDetails SET isSynced = 1 WHERE (orderID =? AND roadClosureID = ? AND userID = ?)"
}
