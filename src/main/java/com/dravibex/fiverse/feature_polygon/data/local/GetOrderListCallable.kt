/*
 * Runs a prepared read query and maps every returned row to an OrderEntity, keeping cursor order.
 * call() resolves the eleven column indexes by name once, then walks the cursor with moveToNext.
 * Each column is copied with a NULL check where the entity field is nullable, and isSynced is
 * converted from an integer to a Boolean. An empty result gives an empty list, never null. The
 * finally block closes the cursor and releases the query, so each instance serves a single call().
 */
package com.dravibex.fiverse.feature_polygon.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity
import androidx.room.RoomDatabase
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

internal class GetOrderListCallable(
  private val __db: RoomDatabase,
  private val __query: RoomSQLiteQuery,
) : Callable<List<OrderEntity>> {
  public override fun call(): List<OrderEntity> {
    val _cursor: Cursor = query(__db, __query, false)
    try {
      // Indexes are looked up once and reused for every row, so this lookup runs only once however
      // many rows come back. A missing column throws before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderId")
      val _cursorIndexOfUniqueId: Int = getColumnIndexOrThrow(_cursor, "uniqueId")
      val _cursorIndexOfPolygonName: Int = getColumnIndexOrThrow(_cursor, "polygonName")
      val _cursorIndexOfKmlFilePath: Int = getColumnIndexOrThrow(_cursor, "kmlFilePath")
      val _cursorIndexOfImgUrl: Int = getColumnIndexOrThrow(_cursor, "imgUrl")
      val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
      val _cursorIndexOfSubPolygonCount: Int = getColumnIndexOrThrow(_cursor, "subPolygonCount")
      val _cursorIndexOfCircleName: Int = getColumnIndexOrThrow(_cursor, "circleName")
      val _cursorIndexOfStatusName: Int = getColumnIndexOrThrow(_cursor, "statusName")
      val _cursorIndexOfCreatedDate: Int = getColumnIndexOrThrow(_cursor, "createdDate")
      // Capacity is preset to the row count so the list does not regrow while it fills. With 0
      // rows it simply stays empty.
      val _result: MutableList<OrderEntity> = ArrayList<OrderEntity>(_cursor.getCount())
      // A fresh cursor sits before the first row, so the first moveToNext lands on row 0. The loop
      // ends when moveToNext returns false after the last row.
      while (_cursor.moveToNext()) {
        val _item: OrderEntity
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
        val _tmpUniqueId: String?
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId)
        }
        val _tmpPolygonName: String?
        if (_cursor.isNull(_cursorIndexOfPolygonName)) {
          _tmpPolygonName = null
        } else {
          _tmpPolygonName = _cursor.getString(_cursorIndexOfPolygonName)
        }
        val _tmpKmlFilePath: String?
        if (_cursor.isNull(_cursorIndexOfKmlFilePath)) {
          _tmpKmlFilePath = null
        } else {
          _tmpKmlFilePath = _cursor.getString(_cursorIndexOfKmlFilePath)
        }
        val _tmpImgUrl: String?
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl)
        }
        // There is no NULL check here. The integer maps so that 0 is false and any nonzero value,
        // such as 1, is true.
        val _tmpIsSynced: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced)
        _tmpIsSynced = _tmp != 0
        // subPolygonCount is read as a plain Int without a NULL check.
        val _tmpSubPolygonCount: Int
        _tmpSubPolygonCount = _cursor.getInt(_cursorIndexOfSubPolygonCount)
        val _tmpCircleName: String?
        if (_cursor.isNull(_cursorIndexOfCircleName)) {
          _tmpCircleName = null
        } else {
          _tmpCircleName = _cursor.getString(_cursorIndexOfCircleName)
        }
        val _tmpStatusName: String?
        if (_cursor.isNull(_cursorIndexOfStatusName)) {
          _tmpStatusName = null
        } else {
          _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName)
        }
        val _tmpCreatedDate: String?
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate)
        }
        // The constructor arguments are positional and must match OrderEntity's parameter order
        // exactly.
        _item = OrderEntity(_tmpId, _tmpOrderId, _tmpUniqueId, _tmpPolygonName, _tmpKmlFilePath,
            _tmpImgUrl, _tmpIsSynced, _tmpSubPolygonCount, _tmpCircleName, _tmpStatusName,
            _tmpCreatedDate)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing happens on every path, including an exception mid-loop, and comes before
      // __query.release().
      _cursor.close()
      __query.release()
    }
  }
}
