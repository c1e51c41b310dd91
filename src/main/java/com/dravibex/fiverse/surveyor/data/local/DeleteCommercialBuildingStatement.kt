/*
 * Deletes every commercialBuildingEntity row for one user and order; Room compiles this SQL once
 * and reuses the statement, binding arguments by position.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteCommercialBuildingStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM commercialBuildingEntity WHERE (")
    // userID binds at position 1 and orderID at 2; if no row matches both, the table is left
    // unchanged.
    _stringBuilder.append("userID = ? AND ")
    _stringBuilder.append("orderID = ?")
    _stringBuilder.append(")")
    return _stringBuilder.toString()
  }
}
