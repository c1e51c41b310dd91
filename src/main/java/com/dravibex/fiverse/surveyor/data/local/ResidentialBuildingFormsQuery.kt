/*
 * Loads residential building survey forms from a prepared Room query into
 * ResidentialBuildingFormEntity objects. call() runs the statement against the DAO's database and
 * looks up all twenty-six column indexes once. It then converts each row field by field. Nullable
 * numbers and strings keep SQL NULL as Kotlin null, integer flags become Booleans, and two text
 * columns are decoded into lists by RoomDbDataConvertor. Some columns are required: buildingID,
 * userID, orderID and isSynced are read without null checks, and latLng must be present or
 * building the entity throws. Entities are returned in cursor order.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Constructing this only stores the DAO and the query. The work happens in call(), which also
 * releases _statement, so the query belongs to this instance once it is passed in.
 */
@Suppress("UNCHECKED_CAST")
class ResidentialBuildingFormsQuery(
    val dao: SurveyorLocalServiceDao_Impl,
    val _statement: RoomSQLiteQuery,
) : Callable<List<ResidentialBuildingFormEntity>> {
    override fun call(): List<ResidentialBuildingFormEntity> {
        // The statement runs on the database held by the DAO's __db field.
        val `__db`: AirtelFtthDbSchema_Impl = dao.`__db`
        // The cursor is opened before try, so cleanup in finally covers only the period after the
        // cursor exists.
        val _cursor: Cursor = query(`__db`, _statement, false)
        try {
            // All column indexes are resolved once, before any row is read. A column absent from
            // the result set makes getColumnIndexOrThrow throw here, and the finally block still
            // closes the cursor.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfBuildingTypeID: Int = getColumnIndexOrThrow(_cursor, "buildingTypeID")
            val _cursorIndexOfBuildingName: Int = getColumnIndexOrThrow(_cursor, "buildingName")
            val _cursorIndexOfNoOfBuildings: Int = getColumnIndexOrThrow(_cursor, "noOfBuildings")
            val _cursorIndexOfBuildingAddress: Int = getColumnIndexOrThrow(_cursor, "buildingAddress")
            val _cursorIndexOfResidentialBuildingTypeID: Int = getColumnIndexOrThrow(_cursor, "residentialBuildingTypeID")
            val _cursorIndexOfImagesPath: Int = getColumnIndexOrThrow(_cursor, "imagesPath")
            val _cursorIndexOfImagesEntityList: Int = getColumnIndexOrThrow(_cursor, "imagesEntityList")
            val _cursorIndexOfFloorCount: Int = getColumnIndexOrThrow(_cursor, "floorCount")
            val _cursorIndexOfConstructionStatusID: Int = getColumnIndexOrThrow(_cursor, "constructionStatusID")
            val _cursorIndexOfUnitsPerFloor: Int = getColumnIndexOrThrow(_cursor, "unitsPerFloor")
            val _cursorIndexOfUnitTypeID: Int = getColumnIndexOrThrow(_cursor, "unitTypeID")
            val _cursorIndexOfIsCommonAreaConnectivity: Int = getColumnIndexOrThrow(_cursor,
                    "isCommonAreaConnectivity")
            val _cursorIndexOfIsCommercialShopsConnectivity: Int = getColumnIndexOrThrow(_cursor,
                    "isCommercialShopsConnectivity")
            val _cursorIndexOfCommercialShopCount: Int = getColumnIndexOrThrow(_cursor, "commercialShopCount")
            val _cursorIndexOfBuildingID: Int = getColumnIndexOrThrow(_cursor, "buildingID")
            val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
            val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
            val _cursorIndexOfLatLng: Int = getColumnIndexOrThrow(_cursor, "latLng")
            val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
            val _cursorIndexOfCreateAtTimeMillis: Int = getColumnIndexOrThrow(_cursor, "createAtTimeMillis")
            val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor, "currentTimeMillis")
            val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
            val _cursorIndexOfBuildingPolygon: Int = getColumnIndexOrThrow(_cursor, "buildingPolygon")
            val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_cursor, "remarks")
            // Capacity is presized to the cursor's row count. When no rows match, an empty list is
            // returned.
            val _result: MutableList<ResidentialBuildingFormEntity> = ArrayList<ResidentialBuildingFormEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: ResidentialBuildingFormEntity
                // Each nullable column is checked with isNull before reading, so a stored NULL
                // reaches the entity as null rather than as 0 or an empty value.
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                // Type and status IDs in this table (building type, residential building type,
                // construction status and unit type) are read with getLong. Counts such as
                // floorCount and unitsPerFloor use getInt. Each getter must match the type of the
                // entity parameter it feeds.
                val _tmpBuildingTypeID: Long?
                if (_cursor.isNull(_cursorIndexOfBuildingTypeID)) {
                    _tmpBuildingTypeID = null
                } else {
                    _tmpBuildingTypeID = _cursor.getLong(_cursorIndexOfBuildingTypeID)
                }
                val _tmpBuildingName: String?
                if (_cursor.isNull(_cursorIndexOfBuildingName)) {
                    _tmpBuildingName = null
                } else {
                    _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName)
                }
                // noOfBuildings is kept as text, so the stored string is passed through unchanged
                // and is never parsed as a number here.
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
                val _tmpResidentialBuildingTypeID: Long?
                if (_cursor.isNull(_cursorIndexOfResidentialBuildingTypeID)) {
                    _tmpResidentialBuildingTypeID = null
                } else {
                    _tmpResidentialBuildingTypeID = _cursor.getLong(_cursorIndexOfResidentialBuildingTypeID)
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
                // The image column's text, which is null when the column is NULL, is decoded by
                // toImagesEntityList. Its non-null List return type means the entity always gets a
                // list object.
                val _tmpImagesEntityList: List<LocalImageEntity> = RoomDbDataConvertor.toImagesEntityList(_tmp)
                val _tmpFloorCount: Int?
                if (_cursor.isNull(_cursorIndexOfFloorCount)) {
                    _tmpFloorCount = null
                } else {
                    _tmpFloorCount = _cursor.getInt(_cursorIndexOfFloorCount)
                }
                val _tmpConstructionStatusID: Long?
                if (_cursor.isNull(_cursorIndexOfConstructionStatusID)) {
                    _tmpConstructionStatusID = null
                } else {
                    _tmpConstructionStatusID = _cursor.getLong(_cursorIndexOfConstructionStatusID)
                }
                val _tmpUnitsPerFloor: Int?
                if (_cursor.isNull(_cursorIndexOfUnitsPerFloor)) {
                    _tmpUnitsPerFloor = null
                } else {
                    _tmpUnitsPerFloor = _cursor.getInt(_cursorIndexOfUnitsPerFloor)
                }
                val _tmpUnitTypeID: Long?
                if (_cursor.isNull(_cursorIndexOfUnitTypeID)) {
                    _tmpUnitTypeID = null
                } else {
                    _tmpUnitTypeID = _cursor.getLong(_cursorIndexOfUnitTypeID)
                }
                // Nullable flags keep three states: NULL stays null, 0 becomes false, and any
                // non-zero value, such as 1 or 5, becomes true. The intermediate Int? is needed
                // because Cursor has no getter for a nullable Boolean.
                val _tmpIsCommonAreaConnectivity: Boolean?
                val _tmp_1: Int?
                if (_cursor.isNull(_cursorIndexOfIsCommonAreaConnectivity)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsCommonAreaConnectivity)
                }
                _tmpIsCommonAreaConnectivity = if (_tmp_1 == null) null else _tmp_1 != 0
                val _tmpIsCommercialShopsConnectivity: Boolean?
                val _tmp_2: Int?
                if (_cursor.isNull(_cursorIndexOfIsCommercialShopsConnectivity)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsCommercialShopsConnectivity)
                }
                _tmpIsCommercialShopsConnectivity = if (_tmp_2 == null) null else _tmp_2 != 0
                val _tmpCommercialShopCount: Int?
                if (_cursor.isNull(_cursorIndexOfCommercialShopCount)) {
                    _tmpCommercialShopCount = null
                } else {
                    _tmpCommercialShopCount = _cursor.getInt(_cursorIndexOfCommercialShopCount)
                }
                // buildingID, userID and orderID are read without an isNull check and go into
                // non-null Long and Int parameters. Here orderID is read as an Int, unlike the
                // String orderID in the handhole, road closure, shaft and tower queries.
                val _tmpBuildingID: Long
                _tmpBuildingID = _cursor.getLong(_cursorIndexOfBuildingID)
                val _tmpUserID: Int
                _tmpUserID = _cursor.getInt(_cursorIndexOfUserID)
                val _tmpOrderID: Int
                _tmpOrderID = _cursor.getInt(_cursorIndexOfOrderID)
                val _tmpLatLng: String?
                if (_cursor.isNull(_cursorIndexOfLatLng)) {
                    _tmpLatLng = null
                } else {
                    _tmpLatLng = _cursor.getString(_cursorIndexOfLatLng)
                }
                // isSynced has no null check. A stored 0 reads as false and any other integer
                // reads as true.
                val _tmpIsSynced: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSynced)
                _tmpIsSynced = _tmp_3 != 0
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
                // source and buildingPolygon are carried as raw strings. No decoding happens here,
                // so their format is whatever was written.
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
                // In this table the remarks column itself holds the serialized Remark list and is
                // decoded by stringToRemarksList. The handhole and road closure queries, by
                // contrast, read remarks as plain text and decode a separate remarkList column.
                val _tmp_4: String?
                if (_cursor.isNull(_cursorIndexOfRemarks)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfRemarks)
                }
                val _tmpRemarks: List<Remark> = RoomDbDataConvertor.stringToRemarksList(_tmp_4)
                // latLng is asserted non-null with !!, so a row whose latLng is NULL throws
                // NullPointerException here. The whole call then fails without returning a partial
                // list, and the finally block still runs. Arguments are positional and must follow
                // the entity's parameter order.
                _item = ResidentialBuildingFormEntity(_tmpId,_tmpBuildingTypeID,_tmpBuildingName,_tmpNoOfBuildings,_tmpBuildingAddress,_tmpResidentialBuildingTypeID,_tmpImagesPath,_tmpImagesEntityList,_tmpFloorCount,_tmpConstructionStatusID,_tmpUnitsPerFloor,_tmpUnitTypeID,_tmpIsCommonAreaConnectivity,_tmpIsCommercialShopsConnectivity,_tmpCommercialShopCount,_tmpBuildingID,_tmpUserID,_tmpOrderID,_tmpLatLng!!,_tmpIsSynced,_tmpCreateAtTimeMillis,_tmpCurrentTimeMillis,_tmpSurveyTypeId,_tmpSource,_tmpBuildingPolygon,_tmpRemarks)
                _result.add(_item)
            }
            // Rows are returned in the order the cursor yields them, so any sorting comes from the
            // SQL held in _statement.
            return _result
        } finally {
            // The cursor is closed first, then _statement.release() runs. Both run after success and
            // after failure.
            _cursor.close()
            _statement.release()
        }
    }
}
