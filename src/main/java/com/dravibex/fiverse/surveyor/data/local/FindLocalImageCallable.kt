/*
 * Fetches at most one LocalImageEntity as a Callable. It runs the RoomSQLiteQuery against the
 * DAO's database, finds each column by name and builds the entity from the first row only.
 * Nullable columns become Kotlin nulls and the two flag columns become booleans. The cursor is
 * closed and the query released in a finally block, on success and on failure alike.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

internal class FindLocalImageCallable(
    private val `__db`: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<LocalImageEntity?> {
  /**
   * Returns null when there are no rows. Any rows after the first are ignored, so the query itself
   * decides which image is returned when several match.
   */
  public override fun call(): LocalImageEntity? {
    // Runs the query and maps the first row, if any
    val _cursor: Cursor = query(`__db`.__db, query, false)
    try {
      // getColumnIndexOrThrow throws when a named column is missing instead of returning -1. The
      // entity's id is read from the imageID column.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "imageID")
      val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderID")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userID")
      val _cursorIndexOfLocalImagePath: Int = getColumnIndexOrThrow(_cursor, "localImagePath")
      val _cursorIndexOfNetworkImagePath: Int = getColumnIndexOrThrow(_cursor, "networkImagePath")
      val _cursorIndexOfThumbnailPath: Int = getColumnIndexOrThrow(_cursor, "thumbnailPath")
      val _cursorIndexOfRemark: Int = getColumnIndexOrThrow(_cursor, "remark")
      val _cursorIndexOfEntityId: Int = getColumnIndexOrThrow(_cursor, "entityID")
      val _cursorIndexOfEntityTypeId: Int = getColumnIndexOrThrow(_cursor, "entityTypeID")
      val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
      val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
      // The created time comes from the column named timeMillis.
      val _cursorIndexOfCreatedTimeMillis: Int = getColumnIndexOrThrow(_cursor, "timeMillis")
      val _result: LocalImageEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId)
        }
        val _tmpOrderId: Int?
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null
        } else {
          _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId)
        }
        val _tmpUserId: Int?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
        }
        val _tmpLocalImagePath: String?
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath)
        }
        val _tmpNetworkImagePath: String?
        if (_cursor.isNull(_cursorIndexOfNetworkImagePath)) {
          _tmpNetworkImagePath = null
        } else {
          _tmpNetworkImagePath = _cursor.getString(_cursorIndexOfNetworkImagePath)
        }
        val _tmpThumbnailImagePath: String?
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailImagePath = null
        } else {
          _tmpThumbnailImagePath = _cursor.getString(_cursorIndexOfThumbnailPath)
        }
        val _tmpRemark: String?
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark)
        }
        val _tmpEntityId: Long?
        if (_cursor.isNull(_cursorIndexOfEntityId)) {
          _tmpEntityId = null
        } else {
          // entityID and entityTypeID are read with getLong into nullable Longs.
          _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId)
        }
        val _tmpEntityTypeId: Long?
        if (_cursor.isNull(_cursorIndexOfEntityTypeId)) {
          _tmpEntityTypeId = null
        } else {
          _tmpEntityTypeId = _cursor.getLong(_cursorIndexOfEntityTypeId)
        }
        val _tmpIsDeleted: Boolean
        val _tmp: Int
        // isDeleted and isSynced map any nonzero integer to true and 0 to false.
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted)
        _tmpIsDeleted = _tmp != 0
        val _tmpIsSynced: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced)
        _tmpIsSynced = _tmp_1 != 0
        val _tmpCreatedTimeMillis: Long?
        if (_cursor.isNull(_cursorIndexOfCreatedTimeMillis)) {
          _tmpCreatedTimeMillis = null
        } else {
          _tmpCreatedTimeMillis = _cursor.getLong(_cursorIndexOfCreatedTimeMillis)
        }
        // The twelve positional arguments must follow the LocalImageEntity constructor order.
        _result = LocalImageEntity(_tmpId,_tmpOrderId,_tmpUserId,_tmpLocalImagePath,_tmpNetworkImagePath,_tmpThumbnailImagePath,_tmpRemark,_tmpEntityId,_tmpEntityTypeId,_tmpIsDeleted,_tmpIsSynced,_tmpCreatedTimeMillis)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // release() returns the RoomSQLiteQuery to Room's shared pool, so callers must not use this
      // query after call() finishes.
      query.release()
    }
  }
}
