/*
 * Reusable Room DELETE for road-closure rows that match roadClosureID, userID, orderID and
 * surveyTypeId, bound as arguments 1 to 4 in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteRoadClosureDetailsStatement(database: RoomDatabase) : SharedSQLiteStatement(database) 	{
  public override fun createQuery(): String =
      "DELETE FROM roadClosureDetails WHERE (roadClosureID = ? AND userID = ? AND orderID = ? AND surveyTypeId = ?)"
}
