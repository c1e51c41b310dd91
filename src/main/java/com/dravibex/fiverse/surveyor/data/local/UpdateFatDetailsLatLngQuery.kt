/*
 * Replaces latLng on the matching fatDetails row, clears isSynced and stamps currentTimeMillis;
 * unlike the full update, it does not filter on surveyTypeId.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateFatDetailsLatLngQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
  override fun createQuery(): String =
      "UPDATE fatDetails SET latLng = ?, isSynced = 0, currentTimeMillis = ? WHERE (userID = ? AND orderID = ? AND fatId = ?)"
}
