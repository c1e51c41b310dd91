/*
 * Sets isSynced to 1 on startendpointdetails rows that match orderID, startEndPointID and userID,
 * which are bound in that order, and a NULL argument matches nothing.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateStartEndPointSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE startendpointdetails SET isSynced = 1 WHERE (orderID =? AND startEndPointID = ? AND userID = ?)"
}
