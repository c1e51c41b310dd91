/*
 * Reusable Room DELETE that removes every shaft row of one building in an order; bind buildingId,
 * orderId and userId in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteShaftByBuildingStatement(database: RoomDatabase) : SharedSQLiteStatement(database)
	{
  public override fun createQuery(): String =
      "DELETE FROM shaftEntity WHERE buildingId = ? AND orderId = ? AND userId = ?"
}
