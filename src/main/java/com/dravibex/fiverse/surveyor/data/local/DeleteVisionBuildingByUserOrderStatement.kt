/*
 * Deletes all visionBuilding rows for one user and order, binding userId at 1 and orderId at 2.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteVisionBuildingByUserOrderStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Without parentheses the WHERE clause is a plain two-term AND, which matches the same rows as
    // the parenthesised form used elsewhere.
    _stringBuilder.append("DELETE FROM visionBuilding WHERE ")
    _stringBuilder.append("userId = ? AND orderId = ?")
    return _stringBuilder.toString()
  }
}
