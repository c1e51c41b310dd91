/*
 * Runs a prepared Room query against the DAO's database and returns every row as an
 * AddMarkerFormEntity, in cursor order. Column positions are looked up once by name, then each row
 * is read field by field, keeping SQL NULL as a Kotlin null for every column except isSynced. The
 * finally block closes the cursor and hands the query back to Room, so each instance runs only
 * once.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * This object owns the query once it is constructed and releases it at the end of call, so each
 * execution needs a fresh instance.
 */
internal class AddMarkerFormsByOrderCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val query: RoomSQLiteQuery,
) : Callable<List<AddMarkerFormEntity>?> {
  public override fun call(): List<AddMarkerFormEntity>? {
    // The supplied query alone decides which rows come back and in what order; this class neither
    // filters nor sorts.
    val _cursor: Cursor = query(dao.__db, query, false)
    try {
      // Because columns are found by name, their order in the SELECT does not matter, but a
      // missing column throws here before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
      val _cursorIndexOfLatLng: Int = getColumnIndexOrThrow(_cursor, "latLng")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
      val _cursorIndexOfMarkerID: Int = getColumnIndexOrThrow(_cursor, "markerID")
      val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
      val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
      val _cursorIndexOfCreateAtTimeMillis: Int = getColumnIndexOrThrow(_cursor, "createAtTimeMillis")
      val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor, "currentTimeMillis")
      // The row count only sizes the list. No rows give an empty list, so the method returns a
      // list or throws and never returns null.
      val _result: MutableList<AddMarkerFormEntity> = ArrayList<AddMarkerFormEntity>(_cursor.count)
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
        // isSynced has no null check: a stored 0 becomes false and any non-zero value, such as 1
        // or 2, becomes true.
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
        _item = AddMarkerFormEntity(_tmpId, _tmpOrderID, _tmpLatLng, _tmpUserID, _tmpMarkerID,
            _tmpSurveyTypeId, _tmpIsSynced, _tmpCreateAtTimeMillis, _tmpCurrentTimeMillis)
        _result.add(_item)
      }
      return _result
    } finally {
      // Both steps run on success and on any exception during mapping, so neither the cursor nor
      // the pooled query is left open.
      _cursor.close()
      query.release()
    }
  }
}
