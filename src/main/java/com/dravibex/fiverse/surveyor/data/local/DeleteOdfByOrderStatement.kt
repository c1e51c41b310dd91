/*
 * Reusable Room DELETE that clears odfDetails rows for one user and order, with userID bound first
 * and orderID second.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteOdfByOrderStatement(database: RoomDatabase) : SharedSQLiteStatement(database) 	{
  public override fun createQuery(): String =
      "DELETE FROM odfDetails WHERE userID = ? AND orderID = ?"
}
