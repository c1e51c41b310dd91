/*
 * Sets isSynced to 1 on otbDetails rows that match orderID, otbID and userID, which are bound in
 * that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateOtbSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE otbDetails SET isSynced = 1 WHERE (orderID =? AND otbID = ? AND userID = ?)"
}
