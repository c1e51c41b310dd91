/*
 * Reusable Room DELETE for house-pin rows that match housePinID, userID, orderID and surveyTypeId,
 * bound as arguments 1 to 4 in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteHousePinStatement(database: RoomDatabase) : SharedSQLiteStatement(database) 	{
  public override fun createQuery(): String =
      "DELETE FROM housePin WHERE (housePinID = ? AND userID = ? AND orderID = ? AND surveyTypeId = ?)"
}
