/*
 * Runs a prepared query against the DAO's database and turns the first row of its result into a
 * FatFormEntity, or returns null when the result has no rows. call() first looks up every column
 * index by name, then reads each column of that row with a null check. It passes the two list
 * columns through the DAO's converter and builds the entity from the values by position. The
 * cursor is closed and the statement released in a finally block, so one instance serves a single
 * call().
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * dao supplies both the database handle (__db) and the type converter (__converter). _statement
 * must already carry its bound arguments, because call() only executes it and never binds
 * anything.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RemoveExplicitTypeArguments",
    "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")
@SuppressWarnings("unchecked", "cast", "RedundantVisibilityModifier")
internal class FatFormQuery(
  public val dao: SurveyorLocalServiceDao_Impl,
  public val _statement: RoomSQLiteQuery,
) : Callable<FatFormEntity?> {
  /**
   * Only the first row is read: if the query returns several rows, the rest are skipped without
   * error.
   */
  public override fun call(): FatFormEntity? {
    // runs the query without copying the cursor
    val _cursor: Cursor = query(dao.__db, _statement, false)
    try {
      // Indexes are looked up by name, so the SELECT may list its columns in any order. All
      // seventeen names below must be present, or the lookup throws before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
      val _cursorIndexOfFatID: Int = getColumnIndexOrThrow(_cursor, "fatID")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
      val _cursorIndexOfLinkedMarker: Int = getColumnIndexOrThrow(_cursor,
          "linkedMarker")
      val _cursorIndexOfIsValidated: Int = getColumnIndexOrThrow(_cursor,
          "isValidated")
      val _cursorIndexOfFatBoxType: Int = getColumnIndexOrThrow(_cursor, "fatBoxType")
      val _cursorIndexOfCableType: Int = getColumnIndexOrThrow(_cursor, "cableType")
      val _cursorIndexOfCablingLane: Int = getColumnIndexOrThrow(_cursor,
          "cablingLane")
      val _cursorIndexOfHomePassCount: Int = getColumnIndexOrThrow(_cursor,
          "homePassCount")
      val _cursorIndexOfLatLng: Int = getColumnIndexOrThrow(_cursor, "latLng")
      val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
      val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor,
          "surveyTypeId")
      val _cursorIndexOfCreateAtTimeMillis: Int = getColumnIndexOrThrow(_cursor,
          "createAtTimeMillis")
      val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor,
          "currentTimeMillis")
      val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_cursor, "remarks")
      // This is assigned exactly once by the branch below: the mapped entity when moveToFirst()
      // finds a row, or null for an empty result.
      val _result: FatFormEntity?
      if (_cursor.moveToFirst()) {
        // Each nullable column is checked with isNull before it is read. This keeps a NULL id as
        // null instead of whatever getInt would return for a NULL column.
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
        val _tmpFatID: String?
        if (_cursor.isNull(_cursorIndexOfFatID)) {
          _tmpFatID = null
        } else {
          _tmpFatID = _cursor.getString(_cursorIndexOfFatID)
        }
        val _tmpSource: String?
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource)
        }
        val _tmpLinkedMarker: List<LinkedMarker>
        var _tmp: String?
        if (_cursor.isNull(_cursorIndexOfLinkedMarker)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLinkedMarker)
        }
        // When the column is NULL, jsonToList receives null. The result is declared non-null, so
        // the converter alone decides what list stands in for a missing value.
        _tmpLinkedMarker = dao.__converter.jsonToList(_tmp)
        val _tmpIsValidated: Boolean
        // The flag has no null check. It is stored as an integer: 0 reads as false, and any other
        // value, such as 1 or 2, reads as true.
        _tmpIsValidated = _cursor.getInt(_cursorIndexOfIsValidated) != 0
        val _tmpFatBoxType: String?
        if (_cursor.isNull(_cursorIndexOfFatBoxType)) {
          _tmpFatBoxType = null
        } else {
          _tmpFatBoxType = _cursor.getString(_cursorIndexOfFatBoxType)
        }
        val _tmpCableType: String?
        if (_cursor.isNull(_cursorIndexOfCableType)) {
          _tmpCableType = null
        } else {
          _tmpCableType = _cursor.getString(_cursorIndexOfCableType)
        }
        val _tmpCablingLane: String?
        if (_cursor.isNull(_cursorIndexOfCablingLane)) {
          _tmpCablingLane = null
        } else {
          _tmpCablingLane = _cursor.getString(_cursorIndexOfCablingLane)
        }
        val _tmpHomePassCount: String?
        if (_cursor.isNull(_cursorIndexOfHomePassCount)) {
          _tmpHomePassCount = null
        } else {
          _tmpHomePassCount = _cursor.getString(_cursorIndexOfHomePassCount)
        }
        val _tmpLatLng: String?
        if (_cursor.isNull(_cursorIndexOfLatLng)) {
          _tmpLatLng = null
        } else {
          _tmpLatLng = _cursor.getString(_cursorIndexOfLatLng)
        }
        val _tmpIsSynced: Boolean
        // This uses the same integer-to-flag rule as isValidated: only 0 gives false.
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced) != 0
        val _tmpSurveyTypeId: Int?
        if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
          _tmpSurveyTypeId = null
        } else {
          _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
        }
        // Timestamps are read with getLong, so millisecond values beyond the Int range survive
        // intact.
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
        val _tmpRemarks: List<Remark>
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRemarks)
        }
        // remarks goes through stringToRemarksList, not jsonToList. Like linkedMarker, it receives
        // null when the column is NULL.
        _tmpRemarks = dao.__converter.stringToRemarksList(_tmp_1)
        // Arguments are passed by position, so their order must match the FatFormEntity
        // constructor. Swapping two String fields such as fatBoxType and cableType would compile
        // and silently store each value in the wrong field.
        _result =
            FatFormEntity(_tmpId,_tmpOrderID,_tmpUserID,_tmpFatID,_tmpSource,_tmpLinkedMarker,_tmpIsValidated,_tmpFatBoxType,_tmpCableType,_tmpCablingLane,_tmpHomePassCount,_tmpLatLng,_tmpIsSynced,_tmpSurveyTypeId,_tmpCreateAtTimeMillis,_tmpCurrentTimeMillis,_tmpRemarks)
      } else {
        _result = null
      }
      return _result
    } finally {
      // This runs on every path, including when a column lookup or a converter throws, so the
      // cursor is always closed. release() hands the RoomSQLiteQuery back for reuse, so the
      // statement must not be touched after call() returns.
      _cursor.close()
      _statement.release()
    }
  }
}
