/*
 * Reusable Room UPDATE that replaces a housing building's remarks and resets isSynced to 0; the
 * arguments are remarks, userID, orderID and buildingID, in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class UpdateHousingBuildingRemarksStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) 
	{
  public override fun createQuery(): String =
      "UPDATE housingBuildingEntity SET isSynced = 0, remarks = ? WHERE (userID = ? AND orderID = ? AND buildingID = ?)"
}
