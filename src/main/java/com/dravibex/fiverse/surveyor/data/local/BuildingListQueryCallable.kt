/*
 * Reads every row of a building query into a list of VisionBuilding objects. call() takes the
 * database and the RoomDbDataConvertor from the DAO, runs the prepared RoomSQLiteQuery, and finds
 * each column's index once before walking the rows. For each row, plain columns become nullable
 * Kotlin values and three text columns pass through the converter. The building columns are then
 * packed into a Building, and latitude/longitude become a LatLng. The cursor is closed and the
 * statement released in a finally block, whether mapping returns or throws.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.remote.response.Building
import com.dravibex.fiverse.surveyor.data.remote.response.FatboxIdMetaData
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * The constructor only stores the DAO and the statement. Nothing is queried until call() runs.
 */
@Suppress("UNCHECKED_CAST")
internal class BuildingListQueryCallable(
    private val `__dao`: SurveyorLocalServiceDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<List<VisionBuilding>> {
    /**
     * Returns one VisionBuilding per cursor row, in cursor order. A query with no matching rows
     * gives an empty list, never null.
     */
    override fun call(): List<VisionBuilding> {
        // The database and converter are read from the DAO on each call rather than stored in this
        // class.
        val _db: AirtelFtthDbSchema_Impl = `__dao`.__db
        val converter: RoomDbDataConvertor = `__dao`.converter
        // The statement runs against the database here. The cursor starts before the first row and
        // belongs to the try/finally that follows.
        val _cursor: Cursor = query(_db, statement, false)
        try {
            // Every column index is found once, before any row is read. getColumnIndexOrThrow
            // fails if a name is absent from the result set, so a schema mismatch stops the call
            // before mapping starts, and the finally block still closes the cursor.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderId")
            val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
            val _cursorIndexOfIsFormFilled: Int = getColumnIndexOrThrow(_cursor, "isFormFilled")
            val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val _cursorIndexOfBuildingAreaSqMt: Int =
                getColumnIndexOrThrow(_cursor, "building_area_sq_mt")
            val _cursorIndexOfBuildingCetroidLatLong: Int =
                getColumnIndexOrThrow(_cursor, "building_cetroid_lat_long")
            val _cursorIndexOfBuildingFloorCount: Int =
                getColumnIndexOrThrow(_cursor, "building_floor_count")
            val _cursorIndexOfBuildingId: Int = getColumnIndexOrThrow(_cursor, "building_id")
            val _cursorIndexOfBuildingMetaData: Int =
                getColumnIndexOrThrow(_cursor, "building_meta_data")
            val _cursorIndexOfBuildingPolygon: Int =
                getColumnIndexOrThrow(_cursor, "building_polygon")
            val _cursorIndexOfBuildingType: Int = getColumnIndexOrThrow(_cursor, "building_type")
            val _cursorIndexOfFatboxIdMetaData: Int =
                getColumnIndexOrThrow(_cursor, "fatbox_id_meta_data")
            val _cursorIndexOfHomePassCount: Int = getColumnIndexOrThrow(_cursor, "home_pass_count")
            val _cursorIndexOfMappedRoadId: Int = getColumnIndexOrThrow(_cursor, "mapped_road_id")
            val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
            val _cursorIndexOfUnitsCountPerFloor: Int =
                getColumnIndexOrThrow(_cursor, "units_count_per_floor")
            val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
            val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
            // The list is sized to the row count up front. For example, 12 rows give capacity 12,
            // so adding every row never grows the array.
            val _result: MutableList<VisionBuilding> = ArrayList<VisionBuilding>(_cursor.getCount())
            // The first moveToNext moves from before the first row to row 0. The loop visits each
            // row once and stops when moveToNext returns false, so zero rows skip it entirely.
            while (_cursor.moveToNext()) {
                val _item: VisionBuilding
                // Each nullable column follows one pattern: isNull is checked before the typed
                // getter, so SQL NULL becomes Kotlin null rather than whatever the getter would
                // return.
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                val _tmpOrderId: String?
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
                }
                // userId is read without an isNull check, so VisionBuilding receives it as a
                // non-null Int.
                val _tmpUserId: Int
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
                // isFormFilled is first read as Int? and only then turned into Boolean?. For
                // example, a stored 1 gives true and a stored 0 gives false.
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfIsFormFilled)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsFormFilled)
                }
                // Stored as a nullable integer: null stays null, non-zero is true
                val _tmpIsFormFilled: Boolean?
                if (_tmp == null) {
                    _tmpIsFormFilled = null
                } else {
                    _tmpIsFormFilled = _tmp != 0
                }
                val _tmpSurveyTypeId: Int?
                if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
                    _tmpSurveyTypeId = null
                } else {
                    _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                }
                val _tmpBuilding_area_sq_mt: Double?
                if (_cursor.isNull(_cursorIndexOfBuildingAreaSqMt)) {
                    _tmpBuilding_area_sq_mt = null
                } else {
                    _tmpBuilding_area_sq_mt = _cursor.getDouble(_cursorIndexOfBuildingAreaSqMt)
                }
                val _tmpBuilding_cetroid_lat_long: String?
                if (_cursor.isNull(_cursorIndexOfBuildingCetroidLatLong)) {
                    _tmpBuilding_cetroid_lat_long = null
                } else {
                    _tmpBuilding_cetroid_lat_long = _cursor.getString(_cursorIndexOfBuildingCetroidLatLong)
                }
                val _tmpBuilding_floor_count: Int?
                if (_cursor.isNull(_cursorIndexOfBuildingFloorCount)) {
                    _tmpBuilding_floor_count = null
                } else {
                    _tmpBuilding_floor_count = _cursor.getInt(_cursorIndexOfBuildingFloorCount)
                }
                // building_id is read as Long, wider than the Int columns around it.
                val _tmpBuilding_id: Long?
                if (_cursor.isNull(_cursorIndexOfBuildingId)) {
                    _tmpBuilding_id = null
                } else {
                    _tmpBuilding_id = _cursor.getLong(_cursorIndexOfBuildingId)
                }
                val _tmp_buildingMetaData: String?
                if (_cursor.isNull(_cursorIndexOfBuildingMetaData)) {
                    _tmp_buildingMetaData = null
                } else {
                    _tmp_buildingMetaData = _cursor.getString(_cursorIndexOfBuildingMetaData)
                }
                // The raw text, null included, goes to the converter unchanged. The converter's
                // result becomes the building_meta_data value.
                val _tmpBuilding_meta_data =
                    converter.stringToMetaDataList(_tmp_buildingMetaData)
                val _tmp_buildingPolygon: String?
                if (_cursor.isNull(_cursorIndexOfBuildingPolygon)) {
                    _tmp_buildingPolygon = null
                } else {
                    _tmp_buildingPolygon = _cursor.getString(_cursorIndexOfBuildingPolygon)
                }
                // The polygon text is handed to the converter as it stands and comes back typed as
                // a nested list of Doubles, or null.
                val _tmpBuilding_polygon: List<List<Double>>? =
                    converter.stringToListOfListOfDouble(_tmp_buildingPolygon)
                val _tmpBuilding_type: Int?
                if (_cursor.isNull(_cursorIndexOfBuildingType)) {
                    _tmpBuilding_type = null
                } else {
                    _tmpBuilding_type = _cursor.getInt(_cursorIndexOfBuildingType)
                }
                val _tmp_fatboxIdMetaData: String?
                if (_cursor.isNull(_cursorIndexOfFatboxIdMetaData)) {
                    _tmp_fatboxIdMetaData = null
                } else {
                    _tmp_fatboxIdMetaData = _cursor.getString(_cursorIndexOfFatboxIdMetaData)
                }
                // fatbox_id_meta_data likewise reaches the converter as a possibly-null string and
                // comes back as FatboxIdMetaData?.
                val _tmpFatbox_id_meta_data: FatboxIdMetaData? =
                    converter.stringToFatboxIdMetaData(_tmp_fatboxIdMetaData)
                val _tmpHome_pass_count: Int?
                if (_cursor.isNull(_cursorIndexOfHomePassCount)) {
                    _tmpHome_pass_count = null
                } else {
                    _tmpHome_pass_count = _cursor.getInt(_cursorIndexOfHomePassCount)
                }
                // mapped_road_id is read as Double, not as an integer type.
                val _tmpMapped_road_id: Double?
                if (_cursor.isNull(_cursorIndexOfMappedRoadId)) {
                    _tmpMapped_road_id = null
                } else {
                    _tmpMapped_road_id = _cursor.getDouble(_cursorIndexOfMappedRoadId)
                }
                val _tmpSource: String?
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource)
                }
                val _tmpUnits_count_per_floor: Int?
                if (_cursor.isNull(_cursorIndexOfUnitsCountPerFloor)) {
                    _tmpUnits_count_per_floor = null
                } else {
                    _tmpUnits_count_per_floor = _cursor.getInt(_cursorIndexOfUnitsCountPerFloor)
                }
                // The twelve building columns go to Building positionally, so their order must
                // match its constructor. Several neighbours share the type Int? or String?, so
                // swapping two of them would still compile but store values in the wrong fields.
                val _tmpBuilding: Building =
                    Building(_tmpBuilding_area_sq_mt, _tmpBuilding_cetroid_lat_long,
                        _tmpBuilding_floor_count, _tmpBuilding_id, _tmpBuilding_meta_data,
                        _tmpBuilding_polygon, _tmpBuilding_type, _tmpFatbox_id_meta_data,
                        _tmpHome_pass_count, _tmpMapped_road_id, _tmpSource, _tmpUnits_count_per_floor)
                // The position is only absent when both coordinates are null
                val _tmpLatLng: LatLng?
                if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLatLng = null
                } else {
                    // This branch runs whenever at least one coordinate is non-null, and both
                    // coordinates are read with getDouble.
                    _tmpLatLng =
                        LatLng(_cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude))
                }
                // orderId is asserted non-null with !!, so a row whose orderId is NULL makes
                // call() throw NullPointerException. The finally block still closes the cursor and
                // releases the statement.
                _item =
                    VisionBuilding(_tmpId, _tmpBuilding, _tmpLatLng, _tmpOrderId!!, _tmpUserId, _tmpIsFormFilled,
                        _tmpSurveyTypeId)
                _result.add(_item)
            }
            // This return is reached only after every row has been mapped. An exception on any row
            // leaves call() without a partial list.
            return _result
        } finally {
            // The cursor is closed before release(), and both steps run on success and on any
            // exception thrown while mapping.
            _cursor.close()
            // release() gives the RoomSQLiteQuery back to Room's shared pool, so the statement is
            // not touched after this point.
            statement.release()
        }
    }
}
