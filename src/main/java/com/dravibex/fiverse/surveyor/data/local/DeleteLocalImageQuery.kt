/*
 * Deletes localImageEntity rows that match orderID, userID and imageID, which are bound in that
 * order, and a NULL argument deletes nothing.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteLocalImageQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "DELETE FROM localImageEntity WHERE (orderID = ? AND userID = ? AND imageID = ?)"
}
