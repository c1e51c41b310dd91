/*
 * Runs an already-bound Room query against the DAO's database and turns the first result row into
 * a HandholeFormEntity, or returns null when the query yields no rows. call looks up every column
 * index by name before reading anything. It then reads each column with a null check, so nullable
 * properties keep SQL NULL. The imagesEntityList and remarkList columns go through the DAO's
 * converter before the entity is built. The finally block closes the cursor and releases the query
 * on every path, so one instance serves a single call.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Pairs the DAO, which supplies both the database and the type converter, with the bound query
 * that call executes and then releases.
 */
@Suppress("UNCHECKED_CAST")
internal class HandholeFormCallable(
     val dao: SurveyorLocalServiceDao_Impl,
     val query: RoomSQLiteQuery,
) : Callable<HandholeFormEntity?> {
  override fun call(): HandholeFormEntity? {
    // Executes the query at once. The cursor opened here is closed by the finally block below,
    // even when an index lookup, a read or a conversion throws.
    val _cursor: Cursor = query(dao.__db, query, false)
    try {
      // Each lookup throws if the query's result lacks that column. A query that selects fewer
      // columns than the entity needs therefore fails here, before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
      val _cursorIndexOfHandholeID: Int = getColumnIndexOrThrow(_cursor, "handholeID")
      val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_cursor, "remarks")
      val _cursorIndexOfLatLng: Int = getColumnIndexOrThrow(_cursor, "latLng")
      val _cursorIndexOfImagesPath: Int = getColumnIndexOrThrow(_cursor, "imagesPath")
      val _cursorIndexOfImagesEntityList: Int =
          getColumnIndexOrThrow(_cursor, "imagesEntityList")
      val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
      val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
      val _cursorIndexOfCreateAtTimeMillis: Int = getColumnIndexOrThrow(_cursor,
          "createAtTimeMillis")
      val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor,
          "currentTimeMillis")
      val _cursorIndexOfRemarkList: Int = getColumnIndexOrThrow(_cursor, "remarkList")
      val _result: HandholeFormEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpOrderID: String?
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null
        } else {
          _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID)
        }
        val _tmpUserID: String?
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID)
        }
        val _tmpHandholeID: String?
        if (_cursor.isNull(_cursorIndexOfHandholeID)) {
          _tmpHandholeID = null
        } else {
          _tmpHandholeID = _cursor.getString(_cursorIndexOfHandholeID)
        }
        val _tmpRemarks: String?
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks)
        }
        val _tmpLatLng: String?
        if (_cursor.isNull(_cursorIndexOfLatLng)) {
          _tmpLatLng = null
        } else {
          _tmpLatLng = _cursor.getString(_cursorIndexOfLatLng)
        }
        val _tmpImagesPath: String?
        if (_cursor.isNull(_cursorIndexOfImagesPath)) {
          _tmpImagesPath = null
        } else {
          _tmpImagesPath = _cursor.getString(_cursorIndexOfImagesPath)
        }
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfImagesEntityList)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImagesEntityList)
        }
        // The raw text of the column, or null, is handed to the converter, which alone decides how
        // the image list is rebuilt from it.
        val _tmpImagesEntityList = dao.__roomDbDataConvertor.toImagesEntityList(_tmp)
        val _tmpSurveyTypeId: Int?
        if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
          _tmpSurveyTypeId = null
        } else {
          _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
        }
        // isSynced is read with no null check and decoded as nonzero meaning true: 1 gives true
        // and 0 gives false.
        val _tmpIsSynced: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced)
        _tmpIsSynced = _tmp_1 != 0
        val _tmpCreateAtTimeMillis: Long?
        if (_cursor.isNull(_cursorIndexOfCreateAtTimeMillis)) {
          _tmpCreateAtTimeMillis = null
        } else {
          _tmpCreateAtTimeMillis = _cursor.getLong(_cursorIndexOfCreateAtTimeMillis)
        }
        val _tmpCurrentTimeMillis: Long?
        if (_cursor.isNull(_cursorIndexOfCurrentTimeMillis)) {
          _tmpCurrentTimeMillis = null
        } else {
          _tmpCurrentTimeMillis = _cursor.getLong(_cursorIndexOfCurrentTimeMillis)
        }
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfRemarkList)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRemarkList)
        }
        val _tmpRemarkList = dao.__roomDbDataConvertor.stringToRemarksList(_tmp_2)
        // The arguments are positional, so their order must match the HandholeFormEntity
        // constructor. Swapping two String values such as orderID and userID would still compile
        // but fill the wrong properties.
        _result = com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity(_tmpId,
            _tmpOrderID, _tmpUserID, _tmpHandholeID, _tmpRemarks, _tmpLatLng, _tmpImagesPath,
            _tmpImagesEntityList, _tmpSurveyTypeId, _tmpIsSynced, _tmpCreateAtTimeMillis,
            _tmpCurrentTimeMillis, _tmpRemarkList)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Releasing hands the query back to Room's pool, so call must not be run a second time on
      // the same instance.
      query.release()
    }
  }
}
