/*
 * Maps each row returned by a supplied Room query to a VisionBuilding and returns them in cursor
 * order. No bounds test happens here: only the rows the given statement selects are mapped, and
 * every one of them is kept. For each row the scalar columns are read with null checks, twelve
 * columns are packed into a Building (metadata, polygon and fatbox metadata via
 * RoomDbDataConvertor), latitude and longitude become an optional LatLng, and the result is
 * combined with id, orderId, userId, isFormFilled and surveyTypeId. The cursor and the statement
 * are released in finally, on success or failure.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.remote.response.Building
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import java.util.concurrent.Callable

/**
 * Holds the DAO only for access to its database; the statement arrives with its arguments already
 * bound, as call() binds none.
 */
internal class VisionBuildingsInBoundsCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val _statement: RoomSQLiteQuery,
) : Callable<List<VisionBuilding>> {
  public override fun call(): List<VisionBuilding> {
    // Executes the prepared statement against the DAO's database; closing the cursor is left to
    // the finally block.
    val _cursor: Cursor = query(dao.__db, _statement, false)
    try {
      // All nineteen column names are looked up before iterating; if the query does not select one
      // of them, getColumnIndexOrThrow throws and no row is mapped.
      val idIndex: Int = getColumnIndexOrThrow(_cursor, "id")
      val orderIdIndex: Int = getColumnIndexOrThrow(_cursor, "orderId")
      val userIdIndex: Int = getColumnIndexOrThrow(_cursor, "userId")
      val isFormFilledIndex: Int = getColumnIndexOrThrow(_cursor, "isFormFilled")
      val surveyTypeIdIndex: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
      val areaIndex: Int = getColumnIndexOrThrow(_cursor, "building_area_sq_mt")
      val centroidLatLongIndex: Int = getColumnIndexOrThrow(_cursor, "building_cetroid_lat_long")
      val floorCountIndex: Int = getColumnIndexOrThrow(_cursor, "building_floor_count")
      val buildingIdIndex: Int = getColumnIndexOrThrow(_cursor, "building_id")
      val metaDataIndex: Int = getColumnIndexOrThrow(_cursor, "building_meta_data")
      val polygonIndex: Int = getColumnIndexOrThrow(_cursor, "building_polygon")
      val buildingTypeIndex: Int = getColumnIndexOrThrow(_cursor, "building_type")
      val fatboxIdMetaDataIndex: Int = getColumnIndexOrThrow(_cursor, "fatbox_id_meta_data")
      val homePassCountIndex: Int = getColumnIndexOrThrow(_cursor, "home_pass_count")
      val mappedRoadIdIndex: Int = getColumnIndexOrThrow(_cursor, "mapped_road_id")
      val sourceIndex: Int = getColumnIndexOrThrow(_cursor, "source")
      val unitsCountPerFloorIndex: Int = getColumnIndexOrThrow(_cursor, "units_count_per_floor")
      val latitudeIndex: Int = getColumnIndexOrThrow(_cursor, "latitude")
      val longitudeIndex: Int = getColumnIndexOrThrow(_cursor, "longitude")
      // Sized to the cursor's row count; with no matching rows the method returns an empty list.
      val _result: MutableList<VisionBuilding> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: VisionBuilding
        // Nullable columns are checked with isNull because getInt, getString and the other getters
        // have no null result.
        val _tmpId: Int?
        if (_cursor.isNull(idIndex)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(idIndex)
        }
        val _tmpOrderId: String?
        if (_cursor.isNull(orderIdIndex)) {
          _tmpOrderId = null
        } else {
          _tmpOrderId = _cursor.getString(orderIdIndex)
        }
        val _tmpUserId: Int
        // No isNull check here: userId is always taken as a plain Int for VisionBuilding.
        _tmpUserId = _cursor.getInt(userIdIndex)
        val _tmpIsFormFilled: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(isFormFilledIndex)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(isFormFilledIndex)
        }
        // Keeps three states: NULL gives null, 0 gives false, any non-zero value such as 1 gives
        // true.
        _tmpIsFormFilled = _tmp?.let { it != 0 }
        val _tmpSurveyTypeId: Int?
        if (_cursor.isNull(surveyTypeIdIndex)) {
          _tmpSurveyTypeId = null
        } else {
          _tmpSurveyTypeId = _cursor.getInt(surveyTypeIdIndex)
        }
        val _tmpData: Building
        val _tmpBuilding_area_sq_mt: Double?
        if (_cursor.isNull(areaIndex)) {
          _tmpBuilding_area_sq_mt = null
        } else {
          _tmpBuilding_area_sq_mt = _cursor.getDouble(areaIndex)
        }
        val _tmpBuilding_cetroid_lat_long: String?
        if (_cursor.isNull(centroidLatLongIndex)) {
          _tmpBuilding_cetroid_lat_long = null
        } else {
          _tmpBuilding_cetroid_lat_long = _cursor.getString(centroidLatLongIndex)
        }
        val _tmpBuilding_floor_count: Int?
        if (_cursor.isNull(floorCountIndex)) {
          _tmpBuilding_floor_count = null
        } else {
          _tmpBuilding_floor_count = _cursor.getInt(floorCountIndex)
        }
        val _tmpBuilding_id: Long?
        if (_cursor.isNull(buildingIdIndex)) {
          _tmpBuilding_id = null
        } else {
          _tmpBuilding_id = _cursor.getLong(buildingIdIndex)
        }
        val _tmp_1: String?
        if (_cursor.isNull(metaDataIndex)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(metaDataIndex)
        }
        // A NULL column reaches the convertor as null, so its handling of missing metadata decides
        // the Building field's value.
        val _tmpBuilding_meta_data = RoomDbDataConvertor.stringToMetaDataList(_tmp_1)
        val _tmp_2: String?
        if (_cursor.isNull(polygonIndex)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(polygonIndex)
        }
        val _tmpBuilding_polygon = RoomDbDataConvertor.stringToListOfListOfDouble(_tmp_2)
        val _tmpBuilding_type: Int?
        if (_cursor.isNull(buildingTypeIndex)) {
          _tmpBuilding_type = null
        } else {
          _tmpBuilding_type = _cursor.getInt(buildingTypeIndex)
        }
        val _tmp_3: String?
        if (_cursor.isNull(fatboxIdMetaDataIndex)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(fatboxIdMetaDataIndex)
        }
        val _tmpFatboxIdMetaData = RoomDbDataConvertor.stringToFatboxIdMetaData(_tmp_3)
        val _tmpHome_pass_count: Int?
        if (_cursor.isNull(homePassCountIndex)) {
          _tmpHome_pass_count = null
        } else {
          _tmpHome_pass_count = _cursor.getInt(homePassCountIndex)
        }
        val _tmpMapped_road_id: Double?
        if (_cursor.isNull(mappedRoadIdIndex)) {
          _tmpMapped_road_id = null
        } else {
          _tmpMapped_road_id = _cursor.getDouble(mappedRoadIdIndex)
        }
        val _tmpSource: String?
        if (_cursor.isNull(sourceIndex)) {
          _tmpSource = null
        } else {
          _tmpSource = _cursor.getString(sourceIndex)
        }
        val _tmpUnits_count_per_floor: Int?
        if (_cursor.isNull(unitsCountPerFloorIndex)) {
          _tmpUnits_count_per_floor = null
        } else {
          _tmpUnits_count_per_floor = _cursor.getInt(unitsCountPerFloorIndex)
        }
        // Positional arguments must match Building's constructor order; reordering the columns
        // here would put values into the wrong fields.
        _tmpData = Building(_tmpBuilding_area_sq_mt, _tmpBuilding_cetroid_lat_long,
            _tmpBuilding_floor_count, _tmpBuilding_id, _tmpBuilding_meta_data, _tmpBuilding_polygon,
            _tmpBuilding_type, _tmpFatboxIdMetaData, _tmpHome_pass_count, _tmpMapped_road_id,
            _tmpSource, _tmpUnits_count_per_floor)
        // The position is only left out when both coordinate columns are null
        val _tmpLatLng: LatLng?
        if (_cursor.isNull(latitudeIndex) && _cursor.isNull(longitudeIndex)) {
          _tmpLatLng = null
        } else {
          val _tmp_4: Double
          _tmp_4 = _cursor.getDouble(latitudeIndex)
          val _tmp_5: Double
          _tmp_5 = _cursor.getDouble(longitudeIndex)
          // Latitude comes first; LatLng clamps latitude to -90..90 and wraps longitude, e.g. a
          // latitude of 95 is stored as 90.
          _tmpLatLng = LatLng(_tmp_4, _tmp_5)
        }
        // orderId is asserted with !!, so a row with NULL orderId throws NullPointerException and
        // the whole call fails instead of skipping that row.
        _item =
            VisionBuilding(_tmpId, _tmpData, _tmpLatLng, _tmpOrderId!!, _tmpUserId,
            _tmpIsFormFilled, _tmpSurveyTypeId)
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs on both the return path and any exception; release() gives the RoomSQLiteQuery back
      // to Room.
      _cursor.close()
      _statement.release()
    }
  }
}
