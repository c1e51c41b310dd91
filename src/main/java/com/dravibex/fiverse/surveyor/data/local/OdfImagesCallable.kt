/*
 * Runs a supplied Room query and turns each row into a LocalImageEntity. Each entity holds the
 * image's ids, its local, network and thumbnail paths, a remark, a linked entity id and type, two
 * flags and a timestamp. Columns are located by name once, then each row is read in the order of
 * the entity constructor's parameters. Nullable columns become Kotlin nulls, and isDeleted and
 * isSynced are converted from integers to booleans. The cursor and query are released in finally,
 * so one instance serves one execution.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * The RoomSQLiteQuery belongs to this callable once it is passed in. It is released after the
 * first call, so a new instance must be built for each run.
 */
internal class OdfImagesCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val query: RoomSQLiteQuery,
) : Callable<List<LocalImageEntity>?> {
  public override fun call(): List<LocalImageEntity>? {
    val _cursor: Cursor = query(dao.__db, query, false)
    try {
      // If any of these twelve names is missing from the result, the lookup throws before any row
      // is read. Extra columns in the result are ignored.
      val _cursorIndexOfImageID: Int = getColumnIndexOrThrow(_cursor, "imageID")
      val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
      val _cursorIndexOfLocalImagePath: Int = getColumnIndexOrThrow(_cursor, "localImagePath")
      val _cursorIndexOfNetworkImagePath: Int = getColumnIndexOrThrow(_cursor, "networkImagePath")
      val _cursorIndexOfThumbnailPath: Int = getColumnIndexOrThrow(_cursor, "thumbnailPath")
      val _cursorIndexOfRemark: Int = getColumnIndexOrThrow(_cursor, "remark")
      val _cursorIndexOfEntityID: Int = getColumnIndexOrThrow(_cursor, "entityID")
      val _cursorIndexOfEntityTypeID: Int = getColumnIndexOrThrow(_cursor, "entityTypeID")
      val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
      val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
      val _cursorIndexOfTimeMillis: Int = getColumnIndexOrThrow(_cursor, "timeMillis")
      // The list is sized from the row count. No rows give an empty list, and the method never
      // returns null.
      val _result: MutableList<LocalImageEntity> = ArrayList<LocalImageEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: LocalImageEntity
        val _tmpImageID: Long?
        if (_cursor.isNull(_cursorIndexOfImageID)) {
          _tmpImageID = null
        } else {
          _tmpImageID = _cursor.getLong(_cursorIndexOfImageID)
        }
        val _tmpOrderID: Int?
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null
        } else {
          _tmpOrderID = _cursor.getInt(_cursorIndexOfOrderID)
        }
        val _tmpUserID: Int?
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null
        } else {
          _tmpUserID = _cursor.getInt(_cursorIndexOfUserID)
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
        val _tmpThumbnailPath: String?
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath)
        }
        val _tmpRemark: String?
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark)
        }
        // entityID and entityTypeID are both read as Long, while orderID and userID above are read
        // as Int.
        val _tmpEntityID: Long?
        if (_cursor.isNull(_cursorIndexOfEntityID)) {
          _tmpEntityID = null
        } else {
          _tmpEntityID = _cursor.getLong(_cursorIndexOfEntityID)
        }
        val _tmpEntityTypeID: Long?
        if (_cursor.isNull(_cursorIndexOfEntityTypeID)) {
          _tmpEntityTypeID = null
        } else {
          _tmpEntityTypeID = _cursor.getLong(_cursorIndexOfEntityTypeID)
        }
        // Neither flag is checked for null. Each maps non-zero to true and 0 to false, so 1 gives
        // true.
        val _tmpIsDeleted: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted)
        _tmpIsDeleted = _tmp != 0
        val _tmpIsSynced: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced)
        _tmpIsSynced = _tmp_1 != 0
        val _tmpTimeMillis: Long?
        if (_cursor.isNull(_cursorIndexOfTimeMillis)) {
          _tmpTimeMillis = null
        } else {
          _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis)
        }
        // Arguments are passed by position, so any reordering of the entity's constructor
        // parameters must be mirrored in this call.
        _item = LocalImageEntity(_tmpImageID, _tmpOrderID, _tmpUserID, _tmpLocalImagePath,
            _tmpNetworkImagePath, _tmpThumbnailPath, _tmpRemark, _tmpEntityID, _tmpEntityTypeID,
            _tmpIsDeleted, _tmpIsSynced, _tmpTimeMillis)
        _result.add(_item)
      }
      return _result
    } finally {
      // This runs whether mapping succeeded or threw. The cursor is closed before the query is
      // returned to Room's shared pool.
      _cursor.close()
      query.release()
    }
  }
}
