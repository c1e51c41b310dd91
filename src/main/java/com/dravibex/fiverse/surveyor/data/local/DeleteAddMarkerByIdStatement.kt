/*
 * Holds one reusable Room DELETE that removes add-marker rows matching markerID, userID and
 * orderID, bound as arguments 1 to 3.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteAddMarkerByIdStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "DELETE FROM addMarkerEntity WHERE (markerID = ? AND userID = ? AND orderID = ?)"
}
