/*
 * Sets isSynced to 1 on odfDetails rows that match orderID, odfID and userID, which are bound in
 * that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateOdfSyncedQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE odfDetails SET isSynced =1 WHERE (orderID =? AND odfID = ? AND userID = ?)"
}
