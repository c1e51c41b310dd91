/*
 * Overwrites latLng on addMarkerEntity rows that match orderID, markerID and userID, which are
 * bound after latLng, and leaves isSynced unchanged.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateMarkerLatLngQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE addMarkerEntity SET latLng = ? WHERE (orderID =? AND markerID = ? AND userID = ?)"
}
