/*
 * Reusable Room DELETE for manhole rows that match manholeID, userID, orderID and surveyTypeId,
 * bound as arguments 1 to 4 in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteManholeDetailsStatement(database: RoomDatabase) : SharedSQLiteStatement(database) 	{
  public override fun createQuery(): String =
      "DELETE FROM manholeDetails WHERE (manholeID = ? AND userID = ? AND orderID = ? AND surveyTypeId = ?)"
}
