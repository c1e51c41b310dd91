/*
 * Reusable Room DELETE that clears housing-building rows of an order for a user; orderId is
 * argument 1 and userId is argument 2.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteHousingBuildingByOrderStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) 
	{
  public override fun createQuery(): String =
      "DELETE FROM housingBuildingEntity WHERE orderId = ? AND userId = ?"
}
