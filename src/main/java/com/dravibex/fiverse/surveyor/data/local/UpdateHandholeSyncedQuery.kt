/*
 * Sets isSynced to 1 on handholeDetails rows that match orderID, handholeID and userID, which are
 * bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateHandholeSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE handholeDetails SET isSynced = 1 WHERE (orderID =? AND handholeID = ? AND userID = ?)"
}
