/*
 * Sets isSynced to 1 on addMarkerEntity rows that match orderID, markerID and userID, which are
 * bound in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateAddMarkerSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE addMarkerEntity SET isSynced =1 WHERE (orderID =? AND markerID = ? AND userID = ?)"
}
