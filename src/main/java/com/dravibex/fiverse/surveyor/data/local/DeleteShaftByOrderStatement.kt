/*
 * Reusable Room DELETE that clears all shaft rows of an order for a user; orderId is argument 1
 * and userId is argument 2.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteShaftByOrderStatement(database: RoomDatabase) : SharedSQLiteStatement(database)
	{
  public override fun createQuery(): String =
      "DELETE FROM shaftEntity WHERE orderId = ? AND userId = ?"
}
