/*
 * Writes the bound latLng and currentTimeMillis to handholeDetails rows matching userID, orderID
 * and handholeID, and resets isSynced to 0.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateHandholeQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String =
      "UPDATE handholeDetails SET latLng = ?, isSynced=0, currentTimeMillis = ? WHERE (userID = ? AND orderID = ? AND handholeID = ?)"
}
