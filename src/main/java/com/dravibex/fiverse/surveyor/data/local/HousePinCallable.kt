/*
 * Runs a bound Room query and maps the first result row into a HousePinEntity, or returns null for
 * an empty result. call resolves all nineteen column indices by name, then reads each one. Most
 * columns are null-checked and stay nullable, but housePinID is read directly as a Long. userID
 * and orderID are forced non-null when the entity is built. The text in the remarks column is
 * turned into a remark list by the DAO's converter. The cursor and query are closed in finally
 * whether mapping succeeds or throws.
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
internal class HousePinCallable(
     val dao: SurveyorLocalServiceDao_Impl,
     val query: RoomSQLiteQuery,
) : Callable<HousePinEntity?> {
  override fun call(): HousePinEntity? {
    // Opens the cursor immediately. Everything after this point runs inside try, so the cursor is
    // closed and the query released even if mapping fails.
    val _cursor: Cursor = query(dao.__db, query, false)
    try {
      // Every lookup throws when its column is absent from the result, so the query must select
      // all nineteen columns used below.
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
      val _result: HousePinEntity?
      if (_cursor.moveToFirst()) {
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
        // floorCount, unitsPerFloor and totalUnits are read independently. totalUnits is not
        // derived here: 3 floors with 4 units each still yields whatever the totalUnits column
        // holds, not 12.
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
        // housePinID gets no null check and is read with getLong, so the entity always receives a
        // plain Long for it.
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
        // In this table the remarks column holds the serialized remark list, so it is converted to
        // a list instead of being kept as text as the handhole form does.
        val _tmpRemarks = dao.__roomDbDataConvertor.stringToRemarksList(_tmp_1)
        // userID and orderID are asserted non-null with !!. A row where either column is NULL
        // throws NullPointerException here, and the finally block still closes the cursor and
        // releases the query. The argument order must match the HousePinEntity constructor
        // exactly.
        _result =
            com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity(_tmpId,
            _tmpBuildingTypeID, _tmpBuildingName, _tmpNoOfBuildings, _tmpBuildingAddress,
            _tmpResidentialBuildingTypeID, _tmpFloorCount, _tmpConstructionStatusID, _tmpUnitsPerFloor,
            _tmpTotalUnits, _tmpHousePinID, _tmpUserID!!, _tmpOrderID!!, _tmpLatLng, _tmpIsSynced,
            _tmpCreateAtTimeMillis, _tmpCurrentTimeMillis, _tmpSurveyTypeId, _tmpRemarks)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // The query goes back to Room's pool after this, so the instance must not be called again.
      query.release()
    }
  }
}
