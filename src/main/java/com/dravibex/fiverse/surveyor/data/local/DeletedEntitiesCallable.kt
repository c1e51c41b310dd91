/*
 * Runs a supplied Room query and maps each row into a DeleteEntity with entityID, type, userID and
 * orderID, reading SQL NULL as null. The cursor is closed and the query released in finally, so
 * each instance runs once.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.DeleteEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

internal class DeletedEntitiesCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val query: RoomSQLiteQuery,
) : Callable<List<DeleteEntity>?> {
  public override fun call(): List<DeleteEntity>? {
    val _cursor: Cursor = query(dao.__db, query, false)
    try {
      // A column missing from the result throws here, and the lookup by name lets the SELECT list
      // its columns in any order.
      val _cursorIndexOfEntityID: Int = getColumnIndexOrThrow(_cursor, "entityID")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
      val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
      // An empty result gives an empty list, so the method returns a list or throws and never
      // returns null.
      val _result: MutableList<DeleteEntity> = ArrayList<DeleteEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: DeleteEntity
        val _tmpEntityID: Long?
        if (_cursor.isNull(_cursorIndexOfEntityID)) {
          _tmpEntityID = null
        } else {
          // entityID is read as a 64-bit Long, while userID and orderID below are read as Int.
          _tmpEntityID = _cursor.getLong(_cursorIndexOfEntityID)
        }
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        val _tmpUserID: Int?
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null
        } else {
          _tmpUserID = _cursor.getInt(_cursorIndexOfUserID)
        }
        val _tmpOrderID: Int?
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null
        } else {
          _tmpOrderID = _cursor.getInt(_cursorIndexOfOrderID)
        }
        _item = DeleteEntity(_tmpEntityID, _tmpType, _tmpUserID, _tmpOrderID)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      query.release()
    }
  }
}
