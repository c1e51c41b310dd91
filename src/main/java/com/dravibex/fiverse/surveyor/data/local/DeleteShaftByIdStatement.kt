/*
 * Reusable Room DELETE for a single shaft that narrows by building, order and user, then by
 * towerID and shaftId as arguments 4 and 5.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteShaftByIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database)
	{
  public override fun createQuery(): String =
      "DELETE FROM shaftEntity WHERE buildingId = ? AND orderId = ? AND userId = ? AND towerID = ? AND shaftId = ?"
}
