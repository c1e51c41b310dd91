/*
 * Runs a bound Room query and maps every result row into a HousePinEntity, collecting them in an
 * ArrayList. An empty result gives an empty list, never null. Column indices are resolved once
 * before the loop. Each row is then decoded in the same way as the single-row house pin lookup:
 * nullable columns are null-checked, housePinID is read as a plain Long, userID and orderID are
 * forced non-null, and remarks is converted through the DAO's converter. The cursor and query are
 * closed in finally whether the loop completes or throws.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Pairs the DAO, which supplies the database and the converter, with the bound query that call
 * runs once and then releases.
 */
@Suppress("UNCHECKED_CAST")
internal class HousePinListCallable(
     val dao: SurveyorLocalServiceDao_Impl,
     val query: RoomSQLiteQuery,
) : Callable<ArrayList<HousePinEntity>> {
  override fun call(): ArrayList<HousePinEntity> {
    // Opens the cursor before the try block. From here on, every exit path closes it and releases
    // the query.
    val _cursor: Cursor = query(dao.__db, query, false)
    try {
      // Indices are looked up once for the whole result, not per row. Each lookup throws if its
      // column is missing, so no list is returned for a query with the wrong projection.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfBuildingTypeID: Int = getColumnIndexOrThrow(_cursor,
          "buildingTypeID")
      val _cursorIndexOfBuildingName: Int = getColumnIndexOrThrow(_cursor, "buildingName")
      val _cursorIndexOfNoOfBuildings: Int = getColumnIndexOrThrow(_cursor, "noOfBuildings")
      val _cursorIndexOfBuildingAddress: Int =
          getColumnIndexOrThrow(_cursor, "buildingAddress")
      val _cursorIndexOfResidentialBuildingTypeID: Int =
          getColumnIndexOrThrow(_cursor, "residentialBuildingTypeID")
      val _cursorIndexOfFloorCount: Int = getColumnIndexOrThrow(_cursor, "floorCount")
      val _cursorIndexOfConstructionStatusID: Int =
          getColumnIndexOrThrow(_cursor, "constructionStatusID")
      val _cursorIndexOfUnitsPerFloor: Int = getColumnIndexOrThrow(_cursor, "unitsPerFloor")
      val _cursorIndexOfTotalUnits: Int = getColumnIndexOrThrow(_cursor, "totalUnits")
      val _cursorIndexOfHousePinID: Int = getColumnIndexOrThrow(_cursor, "housePinID")
      val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
      val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
      val _cursorIndexOfLatLng: Int = getColumnIndexOrThrow(_cursor, "latLng")
      val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
      val _cursorIndexOfCreateAtTimeMillis: Int = getColumnIndexOrThrow(_cursor,
          "createAtTimeMillis")
      val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor,
          "currentTimeMillis")
      val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
      val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_cursor, "remarks")
      // Presizing the list to the cursor's row count lets it hold every item without growing; with
      // 12 rows, capacity 12 is reserved up front.
      val _result: ArrayList<HousePinEntity> = ArrayList<HousePinEntity>(_cursor.count)
      // A fresh cursor sits before the first row, so moveToNext visits each row exactly once. An
      // empty result never enters the loop.
      while (_cursor.moveToNext()) {
        val _item: HousePinEntity
        // All row values are declared inside the loop body, so nothing read from one row carries
        // over to the next.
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
        // totalUnits is read as stored and is not computed from floorCount and unitsPerFloor.
        val _tmpTotalUnits: Int?
        if (_cursor.isNull(_cursorIndexOfTotalUnits)) {
          _tmpTotalUnits = null
        } else {
          _tmpTotalUnits = _cursor.getInt(_cursorIndexOfTotalUnits)
        }
        // housePinID is read with no null check, so every item gets a plain Long for it.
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
        val _tmpSurveyTypeId: Int?
        if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
          _tmpSurveyTypeId = null
        } else {
          _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRemarks)
        }
        // The text in the remarks column becomes the entity's remark list through the converter,
        // once per row.
        val _tmpRemarks = dao.__roomDbDataConvertor.stringToRemarksList(_tmp_1)
        // The !! on userID and orderID means a single row with either value NULL throws and aborts
        // the whole call. The rows already added are lost, because the exception escapes before
        // the return.
        _item =
            com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity(_tmpId,
            _tmpBuildingTypeID, _tmpBuildingName, _tmpNoOfBuildings, _tmpBuildingAddress,
            _tmpResidentialBuildingTypeID, _tmpFloorCount, _tmpConstructionStatusID, _tmpUnitsPerFloor,
            _tmpTotalUnits, _tmpHousePinID, _tmpUserID!!, _tmpOrderID!!, _tmpLatLng, _tmpIsSynced,
            _tmpCreateAtTimeMillis, _tmpCurrentTimeMillis, _tmpSurveyTypeId, _tmpRemarks)
        // Items are appended in cursor order, so the list follows whatever ordering the query
        // itself specifies.
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Returns the query to Room's pool. The instance is therefore single-use.
      query.release()
    }
  }
}
