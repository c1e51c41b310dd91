/*
 * Runs a prepared read query and maps every row to an UnSyncOrderEntity, keeping cursor order. It
 * returns an empty list when nothing matches. It takes the database implementation from the user
 * feature's package instead of the general RoomDatabase type, but reads the same way. Column
 * indexes are resolved by name once, and each row's seven columns are copied as nullable values.
 * The finally block closes the cursor and releases the query, so each instance serves a single
 * call().
 */
package com.dravibex.fiverse.feature_polygon.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * __db has that concrete database type. Since it is passed to query(), it must be usable where a
 * RoomDatabase is expected.
 */
internal class GetUnSyncOrderListAltCallable(
  private val __db: AirtelFtthDbSchema_Impl,
  private val __query: RoomSQLiteQuery,
) : Callable<List<UnSyncOrderEntity>> {
  public override fun call(): List<UnSyncOrderEntity> {
    val _cursor: Cursor = query(__db, __query, false)
    try {
      // Indexes are resolved once by name and reused for every row. A missing column throws before
      // the loop starts.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderId")
      val _cursorIndexOfLocalityName: Int = getColumnIndexOrThrow(_cursor, "localityName")
      val _cursorIndexOfStatusCode: Int = getColumnIndexOrThrow(_cursor, "statusCode")
      val _cursorIndexOfRemark: Int = getColumnIndexOrThrow(_cursor, "remark")
      val _cursorIndexOfUpdatedDate: Int = getColumnIndexOrThrow(_cursor, "updatedDate")
      val _cursorIndexOfStatusName: Int = getColumnIndexOrThrow(_cursor, "statusName")
      // Capacity is preset to the row count, and an empty result stays an empty list rather than
      // null.
      val _result: MutableList<UnSyncOrderEntity> = ArrayList<UnSyncOrderEntity>(_cursor.getCount())
      // A fresh cursor is positioned before row 0, so the first moveToNext reads row 0. The loop
      // stops after the last row.
      while (_cursor.moveToNext()) {
        val _item: UnSyncOrderEntity
        // Each of the seven columns is nullable and gets a NULL check, so a NULL in any column
        // becomes null in the entity.
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpOrderId: String?
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
        }
        val _tmpLocalityName: String?
        if (_cursor.isNull(_cursorIndexOfLocalityName)) {
          _tmpLocalityName = null
        } else {
          _tmpLocalityName = _cursor.getString(_cursorIndexOfLocalityName)
        }
        val _tmpStatusCode: String?
        if (_cursor.isNull(_cursorIndexOfStatusCode)) {
          _tmpStatusCode = null
        } else {
          _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode)
        }
        val _tmpRemark: String?
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark)
        }
        val _tmpUpdatedDate: String?
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmpUpdatedDate = null
        } else {
          _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate)
        }
        val _tmpStatusName: String?
        if (_cursor.isNull(_cursorIndexOfStatusName)) {
          _tmpStatusName = null
        } else {
          _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName)
        }
        // The arguments are positional and must match UnSyncOrderEntity's parameter order.
        _item = UnSyncOrderEntity(_tmpId, _tmpOrderId, _tmpLocalityName, _tmpStatusCode, _tmpRemark,
            _tmpUpdatedDate, _tmpStatusName)
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs even if mapping throws: the cursor closes, then __query.release() is called.
      _cursor.close()
      __query.release()
    }
  }
}
