/*
 * Runs a prepared read query and maps every row to a SubPolygonEntity in cursor order, returning
 * an empty list when nothing matches. It takes the database implementation from the user feature's
 * package rather than the general RoomDatabase type, but the read is the same. Column indexes are
 * resolved by name once, each row is copied with NULL checks on the nullable fields, and the two
 * flag columns become Booleans. The finally block closes the cursor and releases the query, so
 * each instance serves one call().
 */
package com.dravibex.fiverse.feature_polygon.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * __db has that concrete database type. Because it is passed to query(), it must also be usable
 * where a RoomDatabase is expected.
 */
internal class GetSubPolygonListAltCallable(
  private val __db: AirtelFtthDbSchema_Impl,
  private val __query: RoomSQLiteQuery,
) : Callable<List<SubPolygonEntity>> {
  public override fun call(): List<SubPolygonEntity> {
    val _cursor: Cursor = query(__db, __query, false)
    try {
      // Indexes are found by name once, before the loop, and reused for every row. A missing
      // column throws here.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSubPolygonID: Int = getColumnIndexOrThrow(_cursor, "subPolygonID")
      val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_cursor, "remarks")
      val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
      val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
      // Capacity is preset to the cursor's row count, and 0 rows leaves an empty list.
      val _result: MutableList<SubPolygonEntity> = ArrayList<SubPolygonEntity>(_cursor.getCount())
      // The cursor starts before the first row, so moveToNext visits row 0 first and stops after
      // the last row.
      while (_cursor.moveToNext()) {
        val _item: SubPolygonEntity
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        // subPolygonID is read as a 64-bit value with getLong, unlike id, which uses getInt.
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
        // Neither flag has a NULL check. A value of 0 maps to false, and any nonzero integer, such
        // as 1, maps to true.
        val _tmpIsSynced: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced)
        _tmpIsSynced = _tmp != 0
        val _tmpIsDeleted: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted)
        _tmpIsDeleted = _tmp_1 != 0
        _item = SubPolygonEntity(_tmpId, _tmpSubPolygonID, _tmpOrderID, _tmpName, _tmpRemarks,
            _tmpIsSynced, _tmpIsDeleted)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closed on every path, including a throw mid-loop, before __query.release() runs.
      _cursor.close()
      __query.release()
    }
  }
}
