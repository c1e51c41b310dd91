/*
 * Reusable Room DELETE that removes all delete_entity rows for a user and order; argument 1 is
 * userID, argument 2 orderID.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("DEPRECATION")
internal class DeleteDeleteEntityRowsStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "DELETE FROM delete_entity WHERE userID = ? AND orderID = ?"
}
