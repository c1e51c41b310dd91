/*
 * Reusable Room UPDATE that sets updateLatLng and resets isSynced only on the matching start/end
 * point with the highest currentTimeMillis. If no row matches, the subquery yields NULL and
 * nothing changes.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class UpdateStartEndPointLatLngStatement(database: RoomDatabase) : SharedSQLiteStatement(database) 	{
  public override fun createQuery(): String =
      "UPDATE startEndPointDetails SET updateLatLng = ?, isSynced = 0 WHERE id = (SELECT id FROM startEndPointDetails WHERE type = ? AND orderID = ? AND userID = ? AND surveyTypeID = ? ORDER BY currentTimeMillis DESC LIMIT 1)"
}
