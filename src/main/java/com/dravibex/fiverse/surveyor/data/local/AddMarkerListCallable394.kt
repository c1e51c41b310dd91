package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.util.concurrent.Callable

internal class AddMarkerListCallable394(
    val dao: SurveyorLocalServiceDao_Impl,
    val query: G_2,
) : Callable<List<AddMarkerFormEntity>?> {
  public override fun call(): List<AddMarkerFormEntity>? {
    val _cursor: Cursor = i.t(dao._db, query, false)
    try {
      // Column positions are looked up by name once, before the loop, rather than once per row.
      val _cursorIndexOfId: Int = c_2.m(_cursor, "id")
      val _cursorIndexOfOrderID: Int = c_2.m(_cursor, "orderID")
      val _cursorIndexOfLatLng: Int = c_2.m(_cursor, "latLng")
      val _cursorIndexOfUserID: Int = c_2.m(_cursor, "userID")
      val _cursorIndexOfMarkerID: Int = c_2.m(_cursor, "markerID")
      val _cursorIndexOfSurveyTypeId: Int = c_2.m(_cursor, "surveyTypeId")
      val _cursorIndexOfIsSynced: Int = c_2.m(_cursor, "isSynced")
      val _cursorIndexOfCreateAtTimeMillis: Int = c_2.m(_cursor, "createAtTimeMillis")
      val _cursorIndexOfCurrentTimeMillis: Int = c_2.m(_cursor, "currentTimeMillis")
      // Capacity is the row count, so adding every row never grows the list.
      val _result: MutableList<AddMarkerFormEntity> = ArrayList<AddMarkerFormEntity>(_cursor.count)
      // The cursor starts before the first row, so each row is read once; an empty result gives an
      // empty list.
      while (_cursor.moveToNext()) {
        val _item: AddMarkerFormEntity
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpOrderID: Int?
        if (_cursor.isNull(_cursorIndexOfOrderID)) {
          _tmpOrderID = null
        } else {
          _tmpOrderID = _cursor.getInt(_cursorIndexOfOrderID)
        }
        val _tmpLatLng: String?
        if (_cursor.isNull(_cursorIndexOfLatLng)) {
          _tmpLatLng = null
        } else {
          _tmpLatLng = _cursor.getString(_cursorIndexOfLatLng)
        }
        val _tmpUserID: Int?
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null
        } else {
          _tmpUserID = _cursor.getInt(_cursorIndexOfUserID)
        }
        val _tmpMarkerID: String?
        if (_cursor.isNull(_cursorIndexOfMarkerID)) {
          _tmpMarkerID = null
        } else {
          _tmpMarkerID = _cursor.getString(_cursorIndexOfMarkerID)
        }
        val _tmpSurveyTypeId: Int?
        if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
          _tmpSurveyTypeId = null
        } else {
          _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
        }
        // isSynced has no null check, unlike every other column; any nonzero integer means true
        // and zero means false.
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
        // Arguments are positional and must follow the entity constructor's parameter order.
        _item = AddMarkerFormEntity(_tmpId, _tmpOrderID, _tmpLatLng, _tmpUserID, _tmpMarkerID,
            _tmpSurveyTypeId, _tmpIsSynced, _tmpCreateAtTimeMillis, _tmpCurrentTimeMillis)
        _result.add(_item)
      }
      // The result is never null despite the nullable return type.
      return _result
    } finally {
      // The cursor is closed even when reading a row throws.
      _cursor.close()
      query.e()
    }
  }
}
