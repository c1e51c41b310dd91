/*
 * Reusable Room DELETE that clears every add-marker row for one user and order; bind userID first,
 * then orderID.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteAddMarkerByOrderStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "DELETE FROM addMarkerEntity WHERE userID = ? AND orderID = ?"
}
