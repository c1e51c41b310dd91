/*
 * Maps each row of a query result to a VisionBuilding that combines the row's key and survey
 * fields, a nested Building assembled from the building columns, and a LatLng taken from the
 * latitude and longitude columns. As a Callable, the work happens only when call() is invoked: it
 * queries the DAO's database with the given statement, resolves every column position by name,
 * then walks the rows. Text columns for metadata, polygon and fatbox data pass through
 * RoomDbDataConvertor before the Building is built. The cursor is closed and the statement
 * released in a finally block, on both success and failure.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.remote.response.Building
import com.dravibex.fiverse.surveyor.data.remote.response.FatboxIdMetaData
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.util.concurrent.Callable

/**
 * Keeps the DAO only to reach its __db field and the statement that is run; both are set once at
 * construction.
 */
class VisionBuildingListCallable3(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val _statement: G_2
) : Callable<List<VisionBuilding>> {
    /**
     * Produces a fresh list whose order matches the cursor order; no rows means an empty list, not
     * null. An exception from any row ends the call with no result, after cleanup.
     */
    override fun call(): List<VisionBuilding> {
        // Runs the query against the database and returns its cursor
        val _cursor: Cursor = i.t(dao.__db, _statement, false)
        try {
            // Positions are resolved by name a single time so that the per-row reads below use
            // plain indexes; the names match the query's result columns.
            val _cursorIndexOfId: Int = c_2.m(_cursor, "id")
            val _cursorIndexOfOrderId: Int = c_2.m(_cursor, "orderId")
            val _cursorIndexOfUserId: Int = c_2.m(_cursor, "userId")
            val _cursorIndexOfIsFormFilled: Int =
                c_2.m(_cursor, "isFormFilled")
            val _cursorIndexOfSurveyTypeId: Int =
                c_2.m(_cursor, "surveyTypeId")
            val _cursorIndexOfBuildingAreaSqMt: Int =
                c_2.m(_cursor, "building_area_sq_mt")
            val _cursorIndexOfBuildingCetroidLatLong: Int =
                c_2.m(_cursor, "building_cetroid_lat_long")
            val _cursorIndexOfBuildingFloorCount: Int =
                c_2.m(_cursor, "building_floor_count")
            val _cursorIndexOfBuildingId: Int =
                c_2.m(_cursor, "building_id")
            val _cursorIndexOfBuildingMetaData: Int =
                c_2.m(_cursor, "building_meta_data")
            val _cursorIndexOfBuildingPolygon: Int =
                c_2.m(_cursor, "building_polygon")
            val _cursorIndexOfBuildingType: Int =
                c_2.m(_cursor, "building_type")
            val _cursorIndexOfFatboxIdMetaData: Int =
                c_2.m(_cursor, "fatbox_id_meta_data")
            val _cursorIndexOfHomePassCount: Int =
                c_2.m(_cursor, "home_pass_count")
            val _cursorIndexOfMappedRoadId: Int =
                c_2.m(_cursor, "mapped_road_id")
            val _cursorIndexOfSource: Int = c_2.m(_cursor, "source")
            val _cursorIndexOfUnitsCountPerFloor: Int =
                c_2.m(_cursor, "units_count_per_floor")
            // These two positions are used only for the item's LatLng and are not part of the
            // Building.
            val _cursorIndexOfLatitude: Int = c_2.m(_cursor, "latitude")
            val _cursorIndexOfLongitude: Int = c_2.m(_cursor, "longitude")
            // Capacity comes from the row count, and the list is returned empty when the cursor
            // has no rows.
            val _result: MutableList<VisionBuilding> = ArrayList<VisionBuilding>(_cursor.getCount())
            // moveToNext advances from before the first row and stops after the last, visiting
            // every row once.
            while (_cursor.moveToNext()) {
                val _item: VisionBuilding
                // Nullable columns are checked with isNull before reading so a NULL value maps to
                // Kotlin null rather than to the getter's primitive result.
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
                val _tmpUserId: Int
                // userId is non-nullable and skips the isNull check; a NULL value here is not
                // turned into null, and what getInt returns for it depends on the cursor
                // implementation.
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
                val _tmpIsFormFilled: Boolean?
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfIsFormFilled)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsFormFilled)
                }
                // Any non-zero stored value counts as true, e.g. 1 or 5 both give true, 0 gives
                // false, and NULL gives null.
                _tmpIsFormFilled = if (_tmp == null) null else _tmp != 0
                val _tmpSurveyTypeId: Int?
                if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
                    _tmpSurveyTypeId = null
                } else {
                    _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                }
                val _tmpBuildingAreaSqMt: Double?
                if (_cursor.isNull(_cursorIndexOfBuildingAreaSqMt)) {
                    _tmpBuildingAreaSqMt = null
                } else {
                    _tmpBuildingAreaSqMt = _cursor.getDouble(_cursorIndexOfBuildingAreaSqMt)
                }
                val _tmpBuildingCetroidLatLong: String?
                if (_cursor.isNull(_cursorIndexOfBuildingCetroidLatLong)) {
                    _tmpBuildingCetroidLatLong = null
                } else {
                    _tmpBuildingCetroidLatLong = _cursor.getString(_cursorIndexOfBuildingCetroidLatLong)
                }
                val _tmpBuildingFloorCount: Int?
                if (_cursor.isNull(_cursorIndexOfBuildingFloorCount)) {
                    _tmpBuildingFloorCount = null
                } else {
                    _tmpBuildingFloorCount = _cursor.getInt(_cursorIndexOfBuildingFloorCount)
                }
                val _tmpBuildingId: Long?
                if (_cursor.isNull(_cursorIndexOfBuildingId)) {
                    _tmpBuildingId = null
                } else {
                    // Reading building_id with getLong preserves ids larger than 2147483647, which
                    // getInt could not hold.
                    _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId)
                }
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfBuildingMetaData)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfBuildingMetaData)
                }
                // The metadata text, or null when the column is NULL, is converted into the value
                // the Building keeps as its metadata.
                val _tmpBuildingMetaData = RoomDbDataConvertor.stringToMetaDataList(_tmp_1)
                val _tmpBuildingPolygon: List<List<Double>>?
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfBuildingPolygon)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfBuildingPolygon)
                }
                // The converter turns the polygon text into nested lists of Double; for a NULL
                // column it receives null.
                _tmpBuildingPolygon = RoomDbDataConvertor.stringToListOfListOfDouble(_tmp_2)
                val _tmpBuildingType: Int?
                if (_cursor.isNull(_cursorIndexOfBuildingType)) {
                    _tmpBuildingType = null
                } else {
                    _tmpBuildingType = _cursor.getInt(_cursorIndexOfBuildingType)
                }
                val _tmpFatboxIdMetaData: FatboxIdMetaData?
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfFatboxIdMetaData)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfFatboxIdMetaData)
                }
                // fatbox_id_meta_data is converted into a FatboxIdMetaData object the same way,
                // with null passed on for NULL.
                _tmpFatboxIdMetaData = RoomDbDataConvertor.stringToFatboxIdMetaData(_tmp_3)
                val _tmpHomePassCount: Int?
                if (_cursor.isNull(_cursorIndexOfHomePassCount)) {
                    _tmpHomePassCount = null
                } else {
                    _tmpHomePassCount = _cursor.getInt(_cursorIndexOfHomePassCount)
                }
                val _tmpMappedRoadId: Double?
                if (_cursor.isNull(_cursorIndexOfMappedRoadId)) {
                    _tmpMappedRoadId = null
                } else {
                    // mapped_road_id is fetched as a Double because the matching Building field is
                    // a Double.
                    _tmpMappedRoadId = _cursor.getDouble(_cursorIndexOfMappedRoadId)
                }
                val _tmpSource: String?
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource)
                }
                val _tmpUnitsCountPerFloor: Int?
                if (_cursor.isNull(_cursorIndexOfUnitsCountPerFloor)) {
                    _tmpUnitsCountPerFloor = null
                } else {
                    _tmpUnitsCountPerFloor = _cursor.getInt(_cursorIndexOfUnitsCountPerFloor)
                }
                val _tmpBuilding: Building
                // The Building takes twelve values from this row and is always constructed, even
                // if every one is null, so the item never has a null building.
                _tmpBuilding = Building(
                    buildingAreaSqMt = _tmpBuildingAreaSqMt,
                    buildingCetroidLatLong = _tmpBuildingCetroidLatLong,
                    buildingFloorCount = _tmpBuildingFloorCount,
                    buildingId = _tmpBuildingId,
                    buildingMetaData = _tmpBuildingMetaData,
                    buildingPolygon = _tmpBuildingPolygon,
                    buildingType = _tmpBuildingType,
                    fatboxIdMetaData = _tmpFatboxIdMetaData,
                    homePassCount = _tmpHomePassCount,
                    mappedRoadId = _tmpMappedRoadId,
                    source = _tmpSource,
                    unitsCountPerFloor = _tmpUnitsCountPerFloor
                )
                // The embedded position is null only when both coordinates are null
                val _tmpLatLng: LatLng?
                if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLatLng = null
                } else {
                    // Reached when at least one coordinate is set; a single NULL coordinate is
                    // still read with getDouble, and the value it yields depends on the cursor
                    // implementation.
                    val _tmpLatitude: Double = _cursor.getDouble(_cursorIndexOfLatitude)
                    val _tmpLongitude: Double = _cursor.getDouble(_cursorIndexOfLongitude)
                    // LatLng clamps latitude into -90..90 and wraps longitude into -180..180, so
                    // stored values 100, 200 become 90, -160.
                    _tmpLatLng = LatLng(_tmpLatitude, _tmpLongitude)
                }
                // Each item owns a Building and LatLng built for this row alone; nothing is reused
                // across rows.
                _item = VisionBuilding(
                    id = _tmpId,
                    latLng = _tmpLatLng,
                    building = _tmpBuilding,
                    orderId = _tmpOrderId,
                    userId = _tmpUserId,
                    isFormFilled = _tmpIsFormFilled,
                    surveyTypeId = _tmpSurveyTypeId
                )
                _result.add(_item)
            }
            // The returned list is complete before the finally block runs, and closing the cursor
            // does not change it.
            return _result
        } finally {
            // Placing cleanup in finally frees the cursor when a converter or getter fails, not
            // only after the last row.
            _cursor.close()
            // Releases the query
            _statement.e()
        }
    }
}
