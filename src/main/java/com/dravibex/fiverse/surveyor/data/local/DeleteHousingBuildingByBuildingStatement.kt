/*
 * Reusable Room DELETE for housing-building rows of one building; bind buildingId, then orderId,
 * then userId, with order before user, unlike the userID-first statements.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteHousingBuildingByBuildingStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) 
	{
  public override fun createQuery(): String =
      "DELETE FROM housingBuildingEntity WHERE buildingId = ? AND orderId = ? AND userId = ?"
}
