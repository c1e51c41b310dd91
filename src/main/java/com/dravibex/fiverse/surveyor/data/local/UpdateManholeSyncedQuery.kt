/*
 * Sets isSynced to 1 on manholeDetails rows that match orderID, manholeID and userID, which are
 * bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateManholeSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE manholeDetails SET isSynced = 1 WHERE (orderID =? AND manholeID = ? AND userID = ?)"
}
