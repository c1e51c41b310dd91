/*
 * Reusable Room DELETE that clears residential-building rows for one user and order, with no
 * building filter; userID is bound before orderID.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteResidentialBuildingStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) 
	{
  public override fun createQuery(): String =
      "DELETE FROM residentialBuildingEntity WHERE (userID = ? AND orderID = ?)"
}
