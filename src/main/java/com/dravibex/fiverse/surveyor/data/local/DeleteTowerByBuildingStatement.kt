/*
 * Reusable Room DELETE that removes tower rows of one building in an order; bind buildingId,
 * orderId and userId in that order.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteTowerByBuildingStatement(database: RoomDatabase) : SharedSQLiteStatement(database)
	{
  public override fun createQuery(): String =
      "DELETE FROM towerEntity WHERE buildingId = ? AND orderId = ? AND userId = ?"
}
