/*
 * Writes the bound latLng and currentTimeMillis to otbDetails rows matching userID, orderID and
 * otbID, and resets isSynced to 0.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateOtbDetailsQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String =
      "UPDATE otbDetails SET latLng = ?, isSynced=0, currentTimeMillis = ? WHERE (userID = ? AND orderID = ? AND otbID = ?)"
}
