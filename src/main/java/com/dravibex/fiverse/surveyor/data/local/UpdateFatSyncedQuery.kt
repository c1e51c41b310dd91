/*
 * Sets isSynced to 1 on fatDetails rows that match orderID, fatID and userID, which are bound in
 * that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateFatSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE fatDetails SET isSynced =1 WHERE (orderID =? AND fatID = ? AND userID = ?)"
}
