/*
 * Removes the localImageEntity rows that belong to one order, user and entity, using a Room shared
 * statement whose placeholders bind by position.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteLocalImageByEntityStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM localImageEntity WHERE (")
    // The binding order differs from the building deletes: orderID is at 1, userID at 2 and
    // entityID at 3.
    _stringBuilder.append("orderID = ? AND ")
    _stringBuilder.append("userID = ? AND ")
    _stringBuilder.append("entityID = ?")
    _stringBuilder.append(")")
    return _stringBuilder.toString()
  }
}
