/*
 * Runs a prepared read query and maps its first row to an UnSyncOrderEntity, or returns null when
 * the result is empty. call() finds the seven column indexes by name and copies every column as a
 * nullable value, storing null wherever the row holds NULL. It then builds the entity in
 * constructor order. The finally block closes the cursor and releases the query, so an instance is
 * used for one call().
 */
package com.dravibex.fiverse.feature_polygon.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_polygon.data.local.enities.UnSyncOrderEntity
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

internal class GetUnSyncOrderCallable(
  private val __db: RoomDatabase,
  private val __query: RoomSQLiteQuery,
) : Callable<UnSyncOrderEntity?> {
  public override fun call(): UnSyncOrderEntity? {
    val _cursor: Cursor = query(__db, __query, false)
    try {
      // Resolving columns by name lets the query return them in any order. A missing column throws
      // before the row is touched, and cleanup still runs.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderId")
      val _cursorIndexOfLocalityName: Int = getColumnIndexOrThrow(_cursor, "localityName")
      val _cursorIndexOfStatusCode: Int = getColumnIndexOrThrow(_cursor, "statusCode")
      val _cursorIndexOfRemark: Int = getColumnIndexOrThrow(_cursor, "remark")
      val _cursorIndexOfUpdatedDate: Int = getColumnIndexOrThrow(_cursor, "updatedDate")
      val _cursorIndexOfStatusName: Int = getColumnIndexOrThrow(_cursor, "statusName")
      // Only the first row is read, and any later rows are ignored. An empty result gives null.
      val _result: UnSyncOrderEntity?
      if (_cursor.moveToFirst()) {
        // Every field in this entity is nullable, so each column gets the same NULL check, and no
        // column has a non-null default.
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
        // The arguments are positional. Swapping two String columns here would compile but fill
        // the wrong fields.
        _result = UnSyncOrderEntity(_tmpId, _tmpOrderId, _tmpLocalityName, _tmpStatusCode,
            _tmpRemark, _tmpUpdatedDate, _tmpStatusName)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed on every path, then __query.release() runs, even if reading threw.
      _cursor.close()
      __query.release()
    }
  }
}
