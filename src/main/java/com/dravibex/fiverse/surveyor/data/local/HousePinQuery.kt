/*
 * Runs a prepared Room query on the DAO's database and turns every result row into a
 * HousePinEntity, collected in an ArrayList in cursor order. call() first resolves each column's
 * index by name, then walks the rows. For each row it reads every column with a null check where
 * the entity field is nullable, converts the isSynced integer to a Boolean and passes the remarks
 * text through RoomDbDataConvertor. The finally block gives back the cursor and the statement
 * whether the loop finishes or throws, so after one call the statement has been released.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

// Reads every row of the query into a HousePinEntity.
@Suppress("unchecked_cast")
internal class HousePinQuery(val dao: SurveyorLocalServiceDao_Impl, val _statement: RoomSQLiteQuery) : Callable<ArrayList<HousePinEntity>> {
/**
 * Returns an empty list when the query yields no rows. A missing column, or a NULL userID or
 * orderID in any row, makes it throw instead, and the cursor and statement are still given back.
 */
override fun call(): ArrayList<HousePinEntity> {

  // Opens the cursor on the DAO's __db; every read below goes through this one cursor, which the
  // finally block closes.
  val _cursor: Cursor = query(dao.__db, _statement, false)
  try {
              // Column positions are looked up by name once, before the loop, so the query may
              // list its columns in any order. getColumnIndexOrThrow throws
              // IllegalArgumentException when a name is absent from the result.
              val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
              val _cursorIndexOfBuildingTypeID: Int = getColumnIndexOrThrow(_cursor, "buildingTypeID")
              val _cursorIndexOfBuildingName: Int = getColumnIndexOrThrow(_cursor, "buildingName")
              val _cursorIndexOfNoOfBuildings: Int = getColumnIndexOrThrow(_cursor, "noOfBuildings")
              val _cursorIndexOfBuildingAddress: Int = getColumnIndexOrThrow(_cursor, "buildingAddress")
              val _cursorIndexOfResidentialBuildingTypeID: Int = getColumnIndexOrThrow(_cursor, "residentialBuildingTypeID")
              val _cursorIndexOfFloorCount: Int = getColumnIndexOrThrow(_cursor, "floorCount")
              val _cursorIndexOfConstructionStatusID: Int = getColumnIndexOrThrow(_cursor, "constructionStatusID")
              val _cursorIndexOfUnitsPerFloor: Int = getColumnIndexOrThrow(_cursor, "unitsPerFloor")
              val _cursorIndexOfTotalUnits: Int = getColumnIndexOrThrow(_cursor, "totalUnits")
              val _cursorIndexOfHousePinID: Int = getColumnIndexOrThrow(_cursor, "housePinID")
              val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
              val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
              val _cursorIndexOfLatLng: Int = getColumnIndexOrThrow(_cursor, "latLng")
              val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
              val _cursorIndexOfCreateAtTimeMillis: Int = getColumnIndexOrThrow(_cursor, "createAtTimeMillis")
              val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor, "currentTimeMillis")
              val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
              val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_cursor, "remarks")
              // Sizes the list from the row count up front, so 40 rows gives a capacity of 40 and
              // adding items never grows it.
              val _result: ArrayList<HousePinEntity> = ArrayList<HousePinEntity>(_cursor.count)
              // A fresh cursor sits before the first row, so moveToNext visits row one first and
              // stops after the last; zero rows skip the loop.
              while (_cursor.moveToNext()) {
                val _item: HousePinEntity
                // Each nullable field follows the same pattern: test isNull first, because getInt
                // and getLong cannot report SQL NULL as null.
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                val _tmpBuildingTypeID: String?
                if (_cursor.isNull(_cursorIndexOfBuildingTypeID)) {
                  _tmpBuildingTypeID = null
                } else {
                  _tmpBuildingTypeID = _cursor.getString(_cursorIndexOfBuildingTypeID)
                }
                val _tmpBuildingName: String?
                if (_cursor.isNull(_cursorIndexOfBuildingName)) {
                  _tmpBuildingName = null
                } else {
                  _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName)
                }
                val _tmpNoOfBuildings: String?
                if (_cursor.isNull(_cursorIndexOfNoOfBuildings)) {
                  _tmpNoOfBuildings = null
                } else {
                  _tmpNoOfBuildings = _cursor.getString(_cursorIndexOfNoOfBuildings)
                }
                val _tmpBuildingAddress: String?
                if (_cursor.isNull(_cursorIndexOfBuildingAddress)) {
                  _tmpBuildingAddress = null
                } else {
                  _tmpBuildingAddress = _cursor.getString(_cursorIndexOfBuildingAddress)
                }
                val _tmpResidentialBuildingTypeID: String?
                if (_cursor.isNull(_cursorIndexOfResidentialBuildingTypeID)) {
                  _tmpResidentialBuildingTypeID = null
                } else {
                  _tmpResidentialBuildingTypeID = _cursor.getString(_cursorIndexOfResidentialBuildingTypeID)
                }
                // floorCount, unitsPerFloor and totalUnits are each read as stored; totalUnits is
                // not derived from the other two here.
                val _tmpFloorCount: Int?
                if (_cursor.isNull(_cursorIndexOfFloorCount)) {
                  _tmpFloorCount = null
                } else {
                  _tmpFloorCount = _cursor.getInt(_cursorIndexOfFloorCount)
                }
                val _tmpConstructionStatusID: String?
                if (_cursor.isNull(_cursorIndexOfConstructionStatusID)) {
                  _tmpConstructionStatusID = null
                } else {
                  _tmpConstructionStatusID = _cursor.getString(_cursorIndexOfConstructionStatusID)
                }
                val _tmpUnitsPerFloor: Int?
                if (_cursor.isNull(_cursorIndexOfUnitsPerFloor)) {
                  _tmpUnitsPerFloor = null
                } else {
                  _tmpUnitsPerFloor = _cursor.getInt(_cursorIndexOfUnitsPerFloor)
                }
                val _tmpTotalUnits: Int?
                if (_cursor.isNull(_cursorIndexOfTotalUnits)) {
                  _tmpTotalUnits = null
                } else {
                  _tmpTotalUnits = _cursor.getInt(_cursorIndexOfTotalUnits)
                }
                // housePinID is read with no null check, matching the non-null Long the entity
                // takes for this field.
                val _tmpHousePinID: Long
                _tmpHousePinID = _cursor.getLong(_cursorIndexOfHousePinID)
                val _tmpUserID: String?
                if (_cursor.isNull(_cursorIndexOfUserID)) {
                  _tmpUserID = null
                } else {
                  _tmpUserID = _cursor.getString(_cursorIndexOfUserID)
                }
                val _tmpOrderID: String?
                if (_cursor.isNull(_cursorIndexOfOrderID)) {
                  _tmpOrderID = null
                } else {
                  _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID)
                }
                val _tmpLatLng: String?
                if (_cursor.isNull(_cursorIndexOfLatLng)) {
                  _tmpLatLng = null
                } else {
                  _tmpLatLng = _cursor.getString(_cursorIndexOfLatLng)
                }
                // isSynced is stored as an integer, and any nonzero value becomes true, so 1 gives
                // true and 0 gives false.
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
                val _tmpSurveyTypeId: Int?
                if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
                  _tmpSurveyTypeId = null
                } else {
                  _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                }
                // The remarks column holds text that RoomDbDataConvertor.toRemarkList turns into
                // the entity's remarks value; a NULL column passes null to the converter.
                val _tmpRemarksText: String?
                if (_cursor.isNull(_cursorIndexOfRemarks)) {
                  _tmpRemarksText = null
                } else {
                  _tmpRemarksText = _cursor.getString(_cursorIndexOfRemarks)
                }
                val _tmpRemarks = RoomDbDataConvertor.toRemarkList(_tmpRemarksText)
                // Arguments are positional, so their order must match HousePinEntity's
                // constructor. userID and orderID are asserted non-null with !!, so a row holding
                // NULL in either throws NullPointerException and no list is returned.
                _item = HousePinEntity(_tmpId,_tmpBuildingTypeID,_tmpBuildingName,_tmpNoOfBuildings,_tmpBuildingAddress,_tmpResidentialBuildingTypeID,_tmpFloorCount,_tmpConstructionStatusID,_tmpUnitsPerFloor,_tmpTotalUnits,_tmpHousePinID,_tmpUserID!!,_tmpOrderID!!,_tmpLatLng,_tmpIsSynced,_tmpCreateAtTimeMillis,_tmpCurrentTimeMillis,_tmpSurveyTypeId,_tmpRemarks)
                _result.add(_item)
              }
              // Returned only after every row is read; the finally block below still runs before
              // the caller gets the list.
              return _result
            } finally {
              // Runs after both a return and an exception. The cursor is closed first, then
              // _statement.release() is called.
              _cursor.close()
              _statement.release()
            }
  }
}
