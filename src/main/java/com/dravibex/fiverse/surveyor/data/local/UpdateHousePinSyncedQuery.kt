/*
 * Sets isSynced to 1 on housePin rows that match orderID, housePinID and userID, which are bound
 * in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateHousePinSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE housePin SET isSynced = 1 WHERE (orderID =? AND housePinID = ? AND userID = ?)"
}
