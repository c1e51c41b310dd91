/*
 * Runs a prepared query and maps at most its first row into a VisionBuilding. Column indexes are
 * looked up by name once, then the row's columns are read with explicit NULL checks. Twelve of the
 * columns build a nested Building, and three of those are text that the dao's converter decodes
 * into lists or objects. The latitude and longitude columns become a LatLng. The cursor is closed
 * and the statement released in a finally block, whether mapping returns or throws.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.remote.response.Building
import com.dravibex.fiverse.surveyor.data.remote.response.FatboxIdMetaData
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * dao supplies the database (`__db`) and the converter. _statement is the query to run, with its
 * arguments already bound by the caller.
 */
internal class VisionBuildingCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val _statement: RoomSQLiteQuery,
) : Callable<VisionBuilding?> {
    override fun call(): VisionBuilding? {
        val _db = dao.__db
        val `__roomDbDataConvertor` = dao.__roomDbDataConvertor
        // Opens the cursor before the try block, so the finally block below only runs once a
        // cursor exists.
        val `_cursor` = query(_db, _statement, false)
        try {
            // getColumnIndexOrThrow throws if a name is missing from the result, so the query must
            // select all nineteen columns looked up here, including latitude and longitude.
            val `_columnIndexOfId` = getColumnIndexOrThrow(_cursor, "id")
            val `_columnIndexOfOrderId` = getColumnIndexOrThrow(_cursor, "orderId")
            val `_columnIndexOfUserId` = getColumnIndexOrThrow(_cursor, "userId")
            val `_columnIndexOfIsFormFilled` = getColumnIndexOrThrow(_cursor, "isFormFilled")
            val `_columnIndexOfSurveyTypeId` = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val `_columnIndexOfBuildingAreaSqMt` = getColumnIndexOrThrow(_cursor, "building_area_sq_mt")
            val `_columnIndexOfBuildingCetroidLatLong` = getColumnIndexOrThrow(_cursor, "building_cetroid_lat_long")
            val `_columnIndexOfBuildingFloorCount` = getColumnIndexOrThrow(_cursor, "building_floor_count")
            val `_columnIndexOfBuildingId` = getColumnIndexOrThrow(_cursor, "building_id")
            val `_columnIndexOfBuildingMetaData` = getColumnIndexOrThrow(_cursor, "building_meta_data")
            val `_columnIndexOfBuildingPolygon` = getColumnIndexOrThrow(_cursor, "building_polygon")
            val `_columnIndexOfBuildingType` = getColumnIndexOrThrow(_cursor, "building_type")
            val `_columnIndexOfFatboxIdMetaData` = getColumnIndexOrThrow(_cursor, "fatbox_id_meta_data")
            val `_columnIndexOfHomePassCount` = getColumnIndexOrThrow(_cursor, "home_pass_count")
            val `_columnIndexOfMappedRoadId` = getColumnIndexOrThrow(_cursor, "mapped_road_id")
            val `_columnIndexOfSource` = getColumnIndexOrThrow(_cursor, "source")
            val `_columnIndexOfUnitsCountPerFloor` = getColumnIndexOrThrow(_cursor, "units_count_per_floor")
            val `_columnIndexOfLatitude` = getColumnIndexOrThrow(_cursor, "latitude")
            val `_columnIndexOfLongitude` = getColumnIndexOrThrow(_cursor, "longitude")
            val _result: VisionBuilding?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int?
                if (_cursor.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_columnIndexOfId)
                }
                val _tmpOrderId: String?
                if (_cursor.isNull(_columnIndexOfOrderId)) {
                    _tmpOrderId = null
                } else {
                    _tmpOrderId = _cursor.getString(_columnIndexOfOrderId)
                }
                val _tmpUserId: Int
                // userId is read with no NULL check, so the column is treated as non-null. The
                // value goes straight into an Int.
                _tmpUserId = _cursor.getInt(_columnIndexOfUserId)
                val _tmpIsFormFilled: Boolean?
                val _tmp: Int?
                if (_cursor.isNull(_columnIndexOfIsFormFilled)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_columnIndexOfIsFormFilled)
                }
                // Any non-zero stored value means true. For example, 1 or 2 give true, 0 gives
                // false, and NULL gives null.
                _tmpIsFormFilled = if (_tmp == null) {
                    null
                } else {
                    _tmp != 0
                }
                val _tmpSurveyTypeId: Int?
                if (_cursor.isNull(_columnIndexOfSurveyTypeId)) {
                    _tmpSurveyTypeId = null
                } else {
                    _tmpSurveyTypeId = _cursor.getInt(_columnIndexOfSurveyTypeId)
                }
                val _tmpBuildingAreaSqMt: Double?
                if (_cursor.isNull(_columnIndexOfBuildingAreaSqMt)) {
                    _tmpBuildingAreaSqMt = null
                } else {
                    _tmpBuildingAreaSqMt = _cursor.getDouble(_columnIndexOfBuildingAreaSqMt)
                }
                val _tmpBuildingCetroidLatLong: String?
                if (_cursor.isNull(_columnIndexOfBuildingCetroidLatLong)) {
                    _tmpBuildingCetroidLatLong = null
                } else {
                    _tmpBuildingCetroidLatLong = _cursor.getString(_columnIndexOfBuildingCetroidLatLong)
                }
                val _tmpBuildingFloorCount: Int?
                if (_cursor.isNull(_columnIndexOfBuildingFloorCount)) {
                    _tmpBuildingFloorCount = null
                } else {
                    _tmpBuildingFloorCount = _cursor.getInt(_columnIndexOfBuildingFloorCount)
                }
                val _tmpBuildingId: Long?
                if (_cursor.isNull(_columnIndexOfBuildingId)) {
                    _tmpBuildingId = null
                } else {
                    _tmpBuildingId = _cursor.getLong(_columnIndexOfBuildingId)
                }
                val _tmp_1: String?
                if (_cursor.isNull(_columnIndexOfBuildingMetaData)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_columnIndexOfBuildingMetaData)
                }
                // The nullable string is passed to the converter as it is. The converter decides
                // what a NULL column becomes.
                val _tmpBuildingMetaData = __roomDbDataConvertor.stringToMetaDataList(_tmp_1)
                val _tmpBuildingPolygon: List<List<Double>>?
                val _tmp_2: String?
                if (_cursor.isNull(_columnIndexOfBuildingPolygon)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_columnIndexOfBuildingPolygon)
                }
                // The polygon text is decoded by fromString into a list of coordinate lists of
                // type List<List<Double>>.
                _tmpBuildingPolygon = __roomDbDataConvertor.fromString(_tmp_2)
                val _tmpBuildingType: Int?
                if (_cursor.isNull(_columnIndexOfBuildingType)) {
                    _tmpBuildingType = null
                } else {
                    _tmpBuildingType = _cursor.getInt(_columnIndexOfBuildingType)
                }
                val _tmpFatboxIdMetaData: FatboxIdMetaData?
                val _tmp_3: String?
                if (_cursor.isNull(_columnIndexOfFatboxIdMetaData)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_columnIndexOfFatboxIdMetaData)
                }
                // fatbox_id_meta_data is decoded into a single FatboxIdMetaData object, not a
                // list.
                _tmpFatboxIdMetaData = __roomDbDataConvertor.stringToFatboxIdMetaData(_tmp_3)
                val _tmpHomePassCount: Int?
                if (_cursor.isNull(_columnIndexOfHomePassCount)) {
                    _tmpHomePassCount = null
                } else {
                    _tmpHomePassCount = _cursor.getInt(_columnIndexOfHomePassCount)
                }
                val _tmpMappedRoadId: Double?
                if (_cursor.isNull(_columnIndexOfMappedRoadId)) {
                    _tmpMappedRoadId = null
                } else {
                    _tmpMappedRoadId = _cursor.getDouble(_columnIndexOfMappedRoadId)
                }
                val _tmpSource: String?
                if (_cursor.isNull(_columnIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_columnIndexOfSource)
                }
                val _tmpUnitsCountPerFloor: Int?
                if (_cursor.isNull(_columnIndexOfUnitsCountPerFloor)) {
                    _tmpUnitsCountPerFloor = null
                } else {
                    _tmpUnitsCountPerFloor = _cursor.getInt(_columnIndexOfUnitsCountPerFloor)
                }
                // The arguments are passed by position, so their order must match Building's
                // constructor parameters. The first is the area and the last is the units per
                // floor.
                val _tmpBuilding: Building = Building(_tmpBuildingAreaSqMt,_tmpBuildingCetroidLatLong,_tmpBuildingFloorCount,_tmpBuildingId,_tmpBuildingMetaData,_tmpBuildingPolygon,_tmpBuildingType,_tmpFatboxIdMetaData,_tmpHomePassCount,_tmpMappedRoadId,_tmpSource,_tmpUnitsCountPerFloor)
                val _tmpLocation: LatLng?
                if (_cursor.isNull(_columnIndexOfLatitude) && _cursor.isNull(_columnIndexOfLongitude)) {
                    _tmpLocation = null
                } else {
                    _tmpLocation = LatLng(_cursor.getDouble(_columnIndexOfLatitude),_cursor.getDouble(_columnIndexOfLongitude))
                }
                // orderId is forced non-null with `!!`, so a NULL orderId column throws
                // NullPointerException. The finally block still closes the cursor in that case.
                _result = VisionBuilding(_tmpId, _tmpBuilding, _tmpLocation, _tmpOrderId!!, _tmpUserId, _tmpIsFormFilled, _tmpSurveyTypeId)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor is closed first and then the statement is released. This runs on every
            // exit path, including a thrown exception.
            _cursor.close()
            _statement.release()
        }
    }
}
