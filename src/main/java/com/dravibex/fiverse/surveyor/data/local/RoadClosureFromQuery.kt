/*
 * Runs a prepared Room query on the DAO's database and maps each result row into a
 * RoadClosureFromEntity, returning them in an ArrayList in cursor order. call() resolves every
 * column index by name once, then reads each row field by field. It turns the isSynced integer
 * into a Boolean and passes the imagesEntityList and remarkList text columns through
 * RoomDbDataConvertor. Every other field is read with a null check, so a row with NULLs still
 * yields an entity. The finally block gives back the cursor and statement whether reading ends
 * normally or throws.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

// Reads every row of the query into a RoadClosureFromEntity.
@Suppress("unchecked_cast")
internal class RoadClosureFromQuery(val dao: SurveyorLocalServiceDao_Impl, val _statement: RoomSQLiteQuery) : Callable<ArrayList<RoadClosureFromEntity>> {
/**
 * Returns an empty list when nothing matches. Unlike a NULL value in a row, a column missing from
 * the result makes it throw.
 */
override fun call(): ArrayList<RoadClosureFromEntity> {

  // The cursor comes from the DAO's __db and is the only one read here.
  val _cursor: Cursor = query(dao.__db, _statement, false)
  try {
              // Index lookups happen once, before the loop, and throw IllegalArgumentException for
              // any name absent from the cursor, such as remarkList if the query leaves it out.
              val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
              val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
              val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
              val _cursorIndexOfRoadClosureID: Int = getColumnIndexOrThrow(_cursor, "roadClosureID")
              val _cursorIndexOfClosureTypeId: Int = getColumnIndexOrThrow(_cursor, "closureTypeId")
              val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
              val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_cursor, "remarks")
              val _cursorIndexOfLatLng: Int = getColumnIndexOrThrow(_cursor, "latLng")
              val _cursorIndexOfImagesEntityList: Int = getColumnIndexOrThrow(_cursor, "imagesEntityList")
              val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
              val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
              val _cursorIndexOfCreateAtTimeMillis: Int = getColumnIndexOrThrow(_cursor, "createAtTimeMillis")
              val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor, "currentTimeMillis")
              val _cursorIndexOfRemarkList: Int = getColumnIndexOrThrow(_cursor, "remarkList")
              // Capacity comes from the cursor's row count, so 15 rows gives room for 15 entities
              // without regrowth.
              val _result: ArrayList<RoadClosureFromEntity> = ArrayList<RoadClosureFromEntity>(_cursor.count)
              // The cursor starts before the first row, so each moveToNext lands on the next row
              // to map and the loop ends after the last.
              while (_cursor.moveToNext()) {
                val _item: RoadClosureFromEntity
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
                val _tmpRoadClosureID: String?
                if (_cursor.isNull(_cursorIndexOfRoadClosureID)) {
                  _tmpRoadClosureID = null
                } else {
                  _tmpRoadClosureID = _cursor.getString(_cursorIndexOfRoadClosureID)
                }
                val _tmpClosureTypeId: String?
                if (_cursor.isNull(_cursorIndexOfClosureTypeId)) {
                  _tmpClosureTypeId = null
                } else {
                  _tmpClosureTypeId = _cursor.getString(_cursorIndexOfClosureTypeId)
                }
                val _tmpDate: String?
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfDate)
                }
                // remarks is kept as a plain string, separate from the remarkList column that is
                // converted further down.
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
                // The images column is read as text first and then handed to
                // RoomDbDataConvertor.toImageEntityList; NULL text reaches the converter as null.
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfImagesEntityList)) {
                  _tmp = null
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfImagesEntityList)
                }
                val _tmpImagesEntityList = RoomDbDataConvertor.toImageEntityList(_tmp)
                // isSynced has no null check, and its stored integer maps to true when nonzero, so
                // 1 gives true and 0 gives false.
                val _tmpIsSynced: Boolean
                val _tmpIsSyncedValue: Int
                _tmpIsSyncedValue = _cursor.getInt(_cursorIndexOfIsSynced)
                _tmpIsSynced = _tmpIsSyncedValue != 0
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
                // Like the images column, remarkList is stored as text and converted here, with
                // NULL passed on as null.
                val _tmpRemarkList = RoomDbDataConvertor.toRemarkList(_tmpRemarkListText)
                // Arguments are positional and must follow RoadClosureFromEntity's constructor
                // order. No field is asserted non-null, so NULL columns never throw here.
                _item = RoadClosureFromEntity(_tmpId,_tmpOrderID,_tmpUserID,_tmpRoadClosureID,_tmpClosureTypeId,_tmpDate,_tmpRemarks,_tmpLatLng,_tmpImagesEntityList,_tmpIsSynced,_tmpSurveyTypeId,_tmpCreateAtTimeMillis,_tmpCurrentTimeMillis,_tmpRemarkList)
                _result.add(_item)
              }
              // Reached only after the last row; the finally block still runs before the list
              // reaches the caller.
              return _result
            } finally {
              // Runs after both a return and an exception. The cursor is closed first, then
              // _statement.release() is called.
              _cursor.close()
              _statement.release()
            }
  }
}
