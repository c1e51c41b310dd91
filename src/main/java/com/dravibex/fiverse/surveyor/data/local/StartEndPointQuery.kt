/*
 * Runs a prepared Room query on the DAO's database and maps each result row into a
 * StartEndPointEntity, kept in an ArrayList in cursor order. call() finds each column index by
 * name once. For each row it reads the ids, the type and the initial and updated position text
 * with null checks, converts isSynced from an integer to a Boolean and passes the remarkList text
 * through RoomDbDataConvertor.toRemarkList. The finally block gives back the cursor and statement
 * on both return and exception.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

// Reads every row of the query into a StartEndPointEntity.
@Suppress("unchecked_cast")
internal class StartEndPointQuery(val dao: SurveyorLocalServiceDao_Impl, val _statement: RoomSQLiteQuery) : Callable<ArrayList<StartEndPointEntity>> {
/**
 * Returns an empty list when nothing matches; only a missing column, or an exception thrown while
 * reading a row, stops it early.
 */
override fun call(): ArrayList<StartEndPointEntity> {

  // Opened on the DAO's __db; this one cursor serves every read in the loop.
  val _cursor: Cursor = query(dao.__db, _statement, false)
  try {
              val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
              val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
              val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
              val _cursorIndexOfStartEndPointID: Int = getColumnIndexOrThrow(_cursor, "startEndPointID")
              // The survey type column is looked up under the name surveyTypeID;
              // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no such
              // column.
              val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeID")
              val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
              val _cursorIndexOfInitialLatLng: Int = getColumnIndexOrThrow(_cursor, "initialLatLng")
              val _cursorIndexOfUpdateLatLng: Int = getColumnIndexOrThrow(_cursor, "updateLatLng")
              val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
              val _cursorIndexOfCreateAtTimeMillis: Int = getColumnIndexOrThrow(_cursor, "createAtTimeMillis")
              val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor, "currentTimeMillis")
              val _cursorIndexOfRemarkList: Int = getColumnIndexOrThrow(_cursor, "remarkList")
              // Capacity equals the row count, so 3 rows gives room for 3 entities.
              val _result: ArrayList<StartEndPointEntity> = ArrayList<StartEndPointEntity>(_cursor.count)
              // A new cursor sits before its first row, so moveToNext reaches row one on the first
              // pass; no rows means the loop never runs.
              while (_cursor.moveToNext()) {
                val _item: StartEndPointEntity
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
                if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
                  _tmpSurveyTypeID = null
                } else {
                  _tmpSurveyTypeID = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                }
                val _tmpType: String?
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType)
                }
                // initialLatLng and updateLatLng are separate columns, each read as text and each
                // null when its column is NULL.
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
                // isSynced has no null check; a nonzero integer gives true, so 1 is true and 0 is
                // false.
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
                val _tmpRemarkListText: String?
                if (_cursor.isNull(_cursorIndexOfRemarkList)) {
                  _tmpRemarkListText = null
                } else {
                  _tmpRemarkListText = _cursor.getString(_cursorIndexOfRemarkList)
                }
                // remarkList is stored as text and converted here; NULL text reaches the converter
                // as null.
                val _tmpRemarkList = RoomDbDataConvertor.toRemarkList(_tmpRemarkListText)
                // Positional arguments must keep StartEndPointEntity's constructor order. None is
                // asserted non-null, so rows with NULL fields still map.
                _item = StartEndPointEntity(_tmpId,_tmpOrderID,_tmpUserID,_tmpStartEndPointID,_tmpSurveyTypeID,_tmpType,_tmpInitialLatLng,_tmpUpdateLatLng,_tmpIsSynced,_tmpCreateAtTimeMillis,_tmpCurrentTimeMillis,_tmpRemarkList)
                _result.add(_item)
              }
              // Returned only after all rows are mapped; the finally block still runs before the
              // caller receives the list.
              return _result
            } finally {
              // Runs after both a return and an exception. The cursor is closed first, then
              // _statement.release() is called.
              _cursor.close()
              _statement.release()
            }
  }
}
