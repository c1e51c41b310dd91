/*
 * Reusable Room DELETE that removes odfDetails rows matching odfId, userID and orderID, bound as
 * arguments 1, 2 and 3.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteOdfByIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) 	{
  public override fun createQuery(): String =
      "DELETE FROM odfDetails WHERE (odfId = ? AND userID = ? AND orderID = ?)"
}
