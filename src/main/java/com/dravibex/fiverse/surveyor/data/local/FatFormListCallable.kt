/*
 * Turns a result set into a list of FatFormEntity objects, one per row, when run as a Callable.
 * The cursor comes from i.t, given the database held by the DAO and the query. The ints used as
 * column indexes are taken once before the loop. Each row is then converted field by field, and
 * RoomDbDataConvertor turns the JSON text columns for linked markers and remarks into lists. A
 * finally block closes the cursor and calls query.e(), so both happen whether the mapping finishes
 * or throws.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.util.concurrent.Callable

/**
 * Holds the DAO, whose __db property supplies the database, and the query to run; call() is the
 * only place that uses them.
 */
internal class FatFormListCallable(
    private val `__db`: SurveyorLocalServiceDao_Impl,
    private val query: G_2
) : Callable<List<FatFormEntity>> {
  /**
   * Returns an empty list, never null, when there are no rows, because the loop body never runs
   * and the presized list is returned as it is.
   */
  public override fun call(): List<FatFormEntity> {
    // Runs the query and maps every row
    val _cursor: Cursor = i.t(`__db`.__db, query, false)
    try {
      // Each index is computed once here and then used on every row, so the per-row code does not
      // repeat the lookup by column name.
      val _cursorIndexOfId: Int = c_2.m(_cursor, "id")
      val _cursorIndexOfOrderID: Int = c_2.m(_cursor, "orderID")
      val _cursorIndexOfUserID: Int = c_2.m(_cursor, "userID")
      val _cursorIndexOfFatID: Int = c_2.m(_cursor, "fatID")
      val _cursorIndexOfSource: Int = c_2.m(_cursor, "source")
      val _cursorIndexOfLinkedMarkerList: Int = c_2.m(_cursor, "linkedMarker")
      val _cursorIndexOfIsValidated: Int = c_2.m(_cursor, "isValidated")
      val _cursorIndexOfFatBoxType: Int = c_2.m(_cursor, "fatBoxType")
      val _cursorIndexOfCableType: Int = c_2.m(_cursor, "cableType")
      val _cursorIndexOfCablingLane: Int = c_2.m(_cursor, "cablingLane")
      val _cursorIndexOfHomePassCount: Int = c_2.m(_cursor, "homePassCount")
      val _cursorIndexOfLatLng: Int = c_2.m(_cursor, "latLng")
      val _cursorIndexOfIsSynced: Int = c_2.m(_cursor, "isSynced")
      val _cursorIndexOfSurveyTypeId: Int = c_2.m(_cursor, "surveyTypeId")
      val _cursorIndexOfCreateAtTimeMillis: Int = c_2.m(_cursor, "createAtTimeMillis")
      val _cursorIndexOfCurrentTimeMillis: Int = c_2.m(_cursor, "currentTimeMillis")
      val _cursorIndexOfRemarkList: Int = c_2.m(_cursor, "remarks")
      // The list is presized to the cursor's row count, so adding each row does not make the list
      // grow.
      val _result: MutableList<FatFormEntity> = ArrayList<FatFormEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: FatFormEntity
        // Each nullable column is checked with isNull before it is read, so a SQL NULL becomes a
        // Kotlin null instead of a default number or string.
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
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfLinkedMarkerList)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLinkedMarkerList)
        }
        // The raw linkedMarker text, which may be null, is passed to jsonToList, which gives the
        // entity a non-null List<LinkedMarker>.
        val _tmpLinkedMarkerList: List<LinkedMarker> = RoomDbDataConvertor.jsonToList(_tmp)
        val _tmpIsValidated: Boolean
        val _tmp_1: Int
        // isValidated has no null check, and any nonzero integer counts as true: 1 or 2 gives
        // true, and 0 gives false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsValidated)
        _tmpIsValidated = _tmp_1 != 0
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
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced)
        _tmpIsSynced = _tmp_2 != 0
        val _tmpSurveyTypeId: Int?
        if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
          _tmpSurveyTypeId = null
        } else {
          _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
        }
        val _tmpCreateAtTimeMillis: Long?
        if (_cursor.isNull(_cursorIndexOfCreateAtTimeMillis)) {
          _tmpCreateAtTimeMillis = null
        } else {
          // Both timestamps are read as 64-bit longs, because millisecond times exceed the Int
          // range.
          _tmpCreateAtTimeMillis = _cursor.getLong(_cursorIndexOfCreateAtTimeMillis)
        }
        val _tmpCurrentTimeMillis: Long?
        if (_cursor.isNull(_cursorIndexOfCurrentTimeMillis)) {
          _tmpCurrentTimeMillis = null
        } else {
          _tmpCurrentTimeMillis = _cursor.getLong(_cursorIndexOfCurrentTimeMillis)
        }
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfRemarkList)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfRemarkList)
        }
        val _tmpRemarkList = RoomDbDataConvertor.stringToRemarksList(_tmp_3)
        // The arguments are positional and must follow the FatFormEntity constructor order.
        // Swapping two String fields, such as fatBoxType and cableType, would still compile but
        // would put the values in the wrong fields.
        _item = FatFormEntity(_tmpId,_tmpOrderID,_tmpUserID,_tmpFatID,_tmpSource,_tmpLinkedMarkerList,_tmpIsValidated,_tmpFatBoxType,_tmpCableType,_tmpCablingLane,_tmpHomePassCount,_tmpLatLng,_tmpIsSynced,_tmpSurveyTypeId,_tmpCreateAtTimeMillis,_tmpCurrentTimeMillis,_tmpRemarkList)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing the cursor here frees it even when a column lookup or a conversion above throws.
      _cursor.close()
      // This runs after the cursor is closed, on both the normal path and the exception path.
      query.e()
    }
  }
}
