/*
 * Runs a bound Room query and maps the first result row into a StartEndPointEntity, or returns
 * null when there are no rows. call resolves all twelve column indices by name and reads each
 * nullable column behind a null check. isSynced is decoded from an integer, and the remarkList
 * text is converted to a list by the DAO's converter. The finally block closes the cursor and
 * releases the query on every path, so the instance serves one call.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Pairs the DAO, which supplies the database and the converter, with the bound query that call
 * executes and then releases.
 */
@Suppress("UNCHECKED_CAST")
internal class StartEndPointCallable(
     val dao: SurveyorLocalServiceDao_Impl,
     val query: RoomSQLiteQuery,
) : Callable<StartEndPointEntity?> {
  override fun call(): StartEndPointEntity? {
    // Executes the query immediately. The try and finally that follow make sure this cursor is
    // closed even if reading fails.
    val _cursor: Cursor = query(dao.__db, query, false)
    try {
      // Each lookup throws if the result lacks that column, so the query must select every column
      // read below.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
      val _cursorIndexOfStartEndPointID: Int = getColumnIndexOrThrow(_cursor,
          "startEndPointID")
      val _cursorIndexOfSurveyTypeID: Int = getColumnIndexOrThrow(_cursor, "surveyTypeID")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfInitialLatLng: Int = getColumnIndexOrThrow(_cursor, "initialLatLng")
      val _cursorIndexOfUpdateLatLng: Int = getColumnIndexOrThrow(_cursor, "updateLatLng")
      val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
      val _cursorIndexOfCreateAtTimeMillis: Int = getColumnIndexOrThrow(_cursor,
          "createAtTimeMillis")
      val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor,
          "currentTimeMillis")
      val _cursorIndexOfRemarkList: Int = getColumnIndexOrThrow(_cursor, "remarkList")
      val _result: StartEndPointEntity?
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
        val _tmpStartEndPointID: String?
        if (_cursor.isNull(_cursorIndexOfStartEndPointID)) {
          _tmpStartEndPointID = null
        } else {
          _tmpStartEndPointID = _cursor.getString(_cursorIndexOfStartEndPointID)
        }
        val _tmpSurveyTypeID: Int?
        if (_cursor.isNull(_cursorIndexOfSurveyTypeID)) {
          _tmpSurveyTypeID = null
        } else {
          _tmpSurveyTypeID = _cursor.getInt(_cursorIndexOfSurveyTypeID)
        }
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        // initialLatLng and updateLatLng are read independently. Nothing here substitutes one for
        // the other when either is NULL.
        val _tmpInitialLatLng: String?
        if (_cursor.isNull(_cursorIndexOfInitialLatLng)) {
          _tmpInitialLatLng = null
        } else {
          _tmpInitialLatLng = _cursor.getString(_cursorIndexOfInitialLatLng)
        }
        val _tmpUpdateLatLng: String?
        if (_cursor.isNull(_cursorIndexOfUpdateLatLng)) {
          _tmpUpdateLatLng = null
        } else {
          _tmpUpdateLatLng = _cursor.getString(_cursorIndexOfUpdateLatLng)
        }
        // Any nonzero integer means synced: 1 gives true and 0 gives false.
        val _tmpIsSynced: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced)
        _tmpIsSynced = _tmp != 0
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
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfRemarkList)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRemarkList)
        }
        // The stored text, or null, is handed to the converter, which rebuilds the remark list.
        val _tmpRemarkList = dao.__roomDbDataConvertor.stringToRemarksList(_tmp_1)
        // The arguments are positional and must match the StartEndPointEntity constructor order.
        // surveyTypeID and type sit between startEndPointID and the two lat-lng values.
        _result =
            com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity(_tmpId,
            _tmpOrderID, _tmpUserID, _tmpStartEndPointID, _tmpSurveyTypeID, _tmpType,
            _tmpInitialLatLng, _tmpUpdateLatLng, _tmpIsSynced, _tmpCreateAtTimeMillis,
            _tmpCurrentTimeMillis, _tmpRemarkList)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Returns the query to Room's pool. Calling this instance again afterwards is not supported.
      query.release()
    }
  }
}
