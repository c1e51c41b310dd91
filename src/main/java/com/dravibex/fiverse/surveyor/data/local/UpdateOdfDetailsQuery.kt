/*
 * Writes the bound latLng and currentTimeMillis to odfDetails rows matching userID, orderID and
 * odfId, and resets isSynced to 0.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateOdfDetailsQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String =
      "UPDATE odfDetails SET latLng = ?,isSynced=0, currentTimeMillis = ?  WHERE (userID = ? AND orderID = ? AND odfId = ?)"
}
