/*
 * Sets isSynced to 1 on poleDetails rows that match orderID, poleID and userID, which are bound in
 * that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdatePoleSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE poleDetails SET isSynced =1 WHERE (orderID =? AND poleID = ? AND userID = ?)"
}
