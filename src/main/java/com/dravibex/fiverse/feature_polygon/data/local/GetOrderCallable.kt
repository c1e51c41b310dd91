/*
 * Runs one prepared read query and turns the first returned row into a single OrderEntity, or
 * returns null when the query yields no rows. call() opens a cursor and looks up each of the
 * eleven column indexes by name. It then copies the first row field by field, checking for NULL on
 * every nullable field, and builds the entity in constructor order. The finally block closes the
 * cursor and releases the query, so an instance serves one call().
 */
package com.dravibex.fiverse.feature_polygon.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Implementing Callable lets the read be handed to whatever runs it. call() itself starts no
 * thread and runs the query on the calling thread.
 */
internal class GetOrderCallable(
  private val __db: RoomDatabase,
  private val __query: RoomSQLiteQuery,
) : Callable<OrderEntity?> {
  public override fun call(): OrderEntity? {
    val _cursor: Cursor = query(__db, __query, false)
    try {
      // Column positions are resolved by name before the row is read, so the query may list its
      // columns in any order. A missing column makes this throw, and the finally block still
      // cleans up.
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
      // Only the first row is read, and any further rows are ignored. An empty result makes
      // moveToFirst return false, and the result stays null.
      val _result: OrderEntity?
      if (_cursor.moveToFirst()) {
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
        // isSynced has no NULL check and is mapped by value: 0 becomes false, and any other
        // integer, for example 1 or 2, becomes true.
        val _tmpIsSynced: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced)
        _tmpIsSynced = _tmp != 0
        // subPolygonCount is also read directly as an Int with no NULL check, unlike the nullable
        // id and text columns.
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
        // The arguments are positional and must follow OrderEntity's parameter order. Swapping two
        // String values here would still compile but would put data into the wrong fields.
        _result = OrderEntity(_tmpId, _tmpOrderId, _tmpUniqueId, _tmpPolygonName, _tmpKmlFilePath,
            _tmpImgUrl, _tmpIsSynced, _tmpSubPolygonCount, _tmpCircleName, _tmpStatusName,
            _tmpCreatedDate)
      } else {
        _result = null
      }
      return _result
    } finally {
      // This runs on every path, including a throw while reading: the cursor is closed first, then
      // __query.release() is called.
      _cursor.close()
      __query.release()
    }
  }
}
