/*
 * Reusable Room DELETE for handhole rows that match handholeID, userID, orderID and surveyTypeId,
 * bound as arguments 1 to 4 in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteHandholeDetailsStatement(database: RoomDatabase) : SharedSQLiteStatement(database)
	{
  public override fun createQuery(): String =
      "DELETE FROM handholeDetails WHERE (handholeID = ? AND userID = ? AND orderID = ? AND surveyTypeId = ?)"
}
