/*
 * Runs a prepared read query and maps its first row to a SubPolygonEntity, or returns null when no
 * row comes back. call() resolves the seven column indexes by name. It copies id, subPolygonID,
 * orderID, name and remarks with NULL checks and turns the two flag columns into Booleans. Cleanup
 * in the finally block releases the query, so an instance is good for one call().
 */
package com.dravibex.fiverse.feature_polygon.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

internal class GetSubPolygonCallable(
  private val __db: RoomDatabase,
  private val __query: RoomSQLiteQuery,
) : Callable<SubPolygonEntity?> {
  public override fun call(): SubPolygonEntity? {
    val _cursor: Cursor = query(__db, __query, false)
    try {
      // Looking columns up by name lets the query return them in any order. A missing column
      // throws here, before any value is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSubPolygonID: Int = getColumnIndexOrThrow(_cursor, "subPolygonID")
      val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_cursor, "remarks")
      val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
      val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
      // Only the first row counts, and rows after it are ignored. An empty result yields null.
      val _result: SubPolygonEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        // subPolygonID is read with getLong as a 64-bit value, while id is read with getInt.
        val _tmpSubPolygonID: Long?
        if (_cursor.isNull(_cursorIndexOfSubPolygonID)) {
          _tmpSubPolygonID = null
        } else {
          _tmpSubPolygonID = _cursor.getLong(_cursorIndexOfSubPolygonID)
        }
        val _tmpOrderID: String?
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null
        } else {
          _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpRemarks: String?
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks)
        }
        // Both flags skip the NULL check and treat 0 as false and any other integer as true. For
        // example, isDeleted 1 becomes true.
        val _tmpIsSynced: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced)
        _tmpIsSynced = _tmp != 0
        val _tmpIsDeleted: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted)
        _tmpIsDeleted = _tmp_1 != 0
        _result = SubPolygonEntity(_tmpId, _tmpSubPolygonID, _tmpOrderID, _tmpName, _tmpRemarks,
            _tmpIsSynced, _tmpIsDeleted)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor closes and __query.release() runs on every path, including a throw while reading.
      _cursor.close()
      __query.release()
    }
  }
}
