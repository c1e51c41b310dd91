/*
 * Runs the bound statement on the DAO's database and builds one HousingBuildingFormEntity for each
 * row of the result. Column positions are looked up by name once, then each row is read field by
 * field. Nullable columns are checked with isNull before they are read, two text columns pass
 * through RoomDbDataConvertor to become lists, and one integer column becomes a Boolean. The
 * cursor and statement are released in finally, including when a missing column or a NULL required
 * value throws partway through.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class HousingBuildingFormListQuery(
    val `__dao_Impl`: SurveyorLocalServiceDao_Impl,
    val `__statement`: RoomSQLiteQuery,
) : Callable<List<HousingBuildingFormEntity>> {
    public override fun call(): List<HousingBuildingFormEntity> {
        // The statement's parameters must already be bound, because the WHERE values come only
        // from the caller.
        val _cursor: Cursor = query(`__dao_Impl`.`__db`, `__statement`, false)
        try {
            // Every index is resolved before the loop, so a result set lacking any of these named
            // columns throws at this point, before any row is read. Column order in the SELECT
            // does not matter because lookup is by name.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfBuildingTypeId: Int = getColumnIndexOrThrow(_cursor, "buildingTypeID")
            val _cursorIndexOfBuildingName: Int = getColumnIndexOrThrow(_cursor, "buildingName")
            val _cursorIndexOfNoOfBuildings: Int = getColumnIndexOrThrow(_cursor, "noOfBuildings")
            val _cursorIndexOfBuildingAddress: Int = getColumnIndexOrThrow(_cursor,
                    "buildingAddress")
            val _cursorIndexOfImagesPath: Int = getColumnIndexOrThrow(_cursor, "imagesPath")
            val _cursorIndexOfImagesEntityList: Int = getColumnIndexOrThrow(_cursor,
                    "imagesEntityList")
            val _cursorIndexOfFloorCount: Int = getColumnIndexOrThrow(_cursor, "floorCount")
            val _cursorIndexOfFloorWiseFlatCount: Int = getColumnIndexOrThrow(_cursor,
                    "floorWiseFlatCount")
            val _cursorIndexOfIsCommonBasement: Int = getColumnIndexOrThrow(_cursor,
                    "isCommonBasement")
            val _cursorIndexOfIsCommercialShopsConnectivity: Int = getColumnIndexOrThrow(_cursor,
                    "isCommercialShopsConnectivity")
            val _cursorIndexOfCommercialShopCount: Int = getColumnIndexOrThrow(_cursor,
                    "commercialShopCount")
            val _cursorIndexOfTowerCount: Int = getColumnIndexOrThrow(_cursor, "towerCount")
            val _cursorIndexOfBuildingID: Int = getColumnIndexOrThrow(_cursor, "buildingID")
            val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
            val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
            val _cursorIndexOfLatLng: Int = getColumnIndexOrThrow(_cursor, "latLng")
            val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
            val _cursorIndexOfCreateAtTimeMillis: Int = getColumnIndexOrThrow(_cursor,
                    "createAtTimeMillis")
            val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor,
                    "currentTimeMillis")
            val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
            val _cursorIndexOfBuildingPolygon: Int = getColumnIndexOrThrow(_cursor,
                    "buildingPolygon")
            val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_cursor, "remarks")
            // Sized from getCount() so the list does not grow while rows are added. A query with
            // no rows returns this empty list, not null.
            val _result: MutableList<HousingBuildingFormEntity> =
                    ArrayList<HousingBuildingFormEntity>(_cursor.getCount())
            // A fresh cursor sits before the first row, so moveToNext() visits row 0 first and
            // returns false after the last row.
            while (_cursor.moveToNext()) {
                val _item: HousingBuildingFormEntity
                val _tmpId: Long?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                }
                val _tmpBuildingTypeId: Long?
                if (_cursor.isNull(_cursorIndexOfBuildingTypeId)) {
                    _tmpBuildingTypeId = null
                } else {
                    _tmpBuildingTypeId = _cursor.getLong(_cursorIndexOfBuildingTypeId)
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
                val _tmpImagesPath: String?
                if (_cursor.isNull(_cursorIndexOfImagesPath)) {
                    _tmpImagesPath = null
                } else {
                    _tmpImagesPath = _cursor.getString(_cursorIndexOfImagesPath)
                }
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfImagesEntityList)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfImagesEntityList)
                }
                // The raw JSON text, which may be null, is handed to the converter unchanged, so
                // what a NULL column becomes depends on
                // toHousingBuildingFormAdditionalImageEntityList.
                val _tmpImagesEntityList =
                        RoomDbDataConvertor.toHousingBuildingFormAdditionalImageEntityList(_tmp)
                val _tmpFloorCount: Int?
                if (_cursor.isNull(_cursorIndexOfFloorCount)) {
                    _tmpFloorCount = null
                } else {
                    _tmpFloorCount = _cursor.getInt(_cursorIndexOfFloorCount)
                }
                val _tmpFloorWiseFlatCount: Int?
                if (_cursor.isNull(_cursorIndexOfFloorWiseFlatCount)) {
                    _tmpFloorWiseFlatCount = null
                } else {
                    _tmpFloorWiseFlatCount = _cursor.getInt(_cursorIndexOfFloorWiseFlatCount)
                }
                // These two "is" columns are kept as Int? and are not turned into Boolean, so a
                // stored 1 reaches the entity as 1.
                val _tmpIsCommonBasement: Int?
                if (_cursor.isNull(_cursorIndexOfIsCommonBasement)) {
                    _tmpIsCommonBasement = null
                } else {
                    _tmpIsCommonBasement = _cursor.getInt(_cursorIndexOfIsCommonBasement)
                }
                val _tmpIsCommercialShopsConnectivity: Int?
                if (_cursor.isNull(_cursorIndexOfIsCommercialShopsConnectivity)) {
                    _tmpIsCommercialShopsConnectivity = null
                } else {
                    _tmpIsCommercialShopsConnectivity =
                            _cursor.getInt(_cursorIndexOfIsCommercialShopsConnectivity)
                }
                val _tmpCommercialShopCount: Int?
                if (_cursor.isNull(_cursorIndexOfCommercialShopCount)) {
                    _tmpCommercialShopCount = null
                } else {
                    _tmpCommercialShopCount = _cursor.getInt(_cursorIndexOfCommercialShopCount)
                }
                val _tmpTowerCount: Int?
                if (_cursor.isNull(_cursorIndexOfTowerCount)) {
                    _tmpTowerCount = null
                } else {
                    _tmpTowerCount = _cursor.getInt(_cursorIndexOfTowerCount)
                }
                // buildingID and userID are read without an isNull check, so these columns are
                // treated as always holding a value.
                val _tmpBuildingID: Long
                _tmpBuildingID = _cursor.getLong(_cursorIndexOfBuildingID)
                val _tmpUserID: Long
                _tmpUserID = _cursor.getLong(_cursorIndexOfUserID)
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
                // surveyTypeId is read as a plain Int, unlike the nullable counts above.
                val _tmpSurveyTypeId: Int
                _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                val _tmpIsSynced: Boolean
                val _tmp_1: Int
                // isSynced is the only column turned into Boolean here: 0 gives false and any
                // other value, such as 1 or 2, gives true.
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced)
                _tmpIsSynced = _tmp_1 != 0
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
                val _tmpSource: String?
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource)
                }
                val _tmpBuildingPolygon: String?
                if (_cursor.isNull(_cursorIndexOfBuildingPolygon)) {
                    _tmpBuildingPolygon = null
                } else {
                    _tmpBuildingPolygon = _cursor.getString(_cursorIndexOfBuildingPolygon)
                }
                // remarks is read as raw text and then parsed into a list by stringToRemarksList
                // on the next line.
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfRemarks)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfRemarks)
                }
                val _tmpRemarks = RoomDbDataConvertor.stringToRemarksList(_tmp_2)
                // Arguments are positional and must stay in the entity constructor's parameter
                // order. A NULL orderID or latLng makes `!!` throw a NullPointerException, which
                // aborts the whole list; the finally block still closes the cursor.
                _item =
                    HousingBuildingFormEntity(_tmpId,_tmpBuildingTypeId,_tmpBuildingName,_tmpNoOfBuildings,_tmpBuildingAddress,_tmpImagesPath,_tmpImagesEntityList,_tmpFloorCount,_tmpFloorWiseFlatCount,_tmpIsCommonBasement,_tmpIsCommercialShopsConnectivity,_tmpCommercialShopCount,_tmpTowerCount,_tmpBuildingID,_tmpUserID,_tmpOrderID!!,_tmpLatLng!!,_tmpSurveyTypeId,_tmpIsSynced,_tmpCreateAtTimeMillis,_tmpCurrentTimeMillis,_tmpSource,_tmpBuildingPolygon,_tmpRemarks)
                _result.add(_item)
            }
            return _result
        } finally {
            // Both cleanups run on normal return and on exceptions, so the statement must not be
            // reused after this call.
            _cursor.close()
            `__statement`.release()
        }
    }
}
