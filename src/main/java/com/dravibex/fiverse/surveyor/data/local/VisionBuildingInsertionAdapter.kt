/*
 * Writes VisionBuilding entities into the visionBuilding table for Room's insert calls.
 * createQuery supplies an INSERT OR REPLACE over 19 columns. bind fills the 19 placeholders from
 * the entity's own fields first, then from its nested Building data, then from its location. List
 * and object fields are stored as JSON text, and the location is split across two numeric columns.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.VisionBuilding
import com.dravibex.fiverse.surveyor.data.remote.response.Building
import com.dravibex.fiverse.surveyor.data.remote.response.BuildingMetaData
import com.dravibex.fiverse.surveyor.data.remote.response.FatboxIdMetaData
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The database is passed to EntityInsertionAdapter, which gets the compiled insert from it and
 * calls bind once for each entity.
 */
internal class VisionBuildingInsertionAdapter(
    private val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl
) : EntityInsertionAdapter<VisionBuilding>(database) {
  /**
   * With INSERT OR REPLACE, a conflict on a unique or primary key deletes the existing row and
   * inserts this one, so writing the same building again overwrites it instead of failing.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `visionBuilding` (`id`,`orderId`,`userId`,`isFormFilled`,`surveyTypeId`,`building_area_sq_mt`,`building_cetroid_lat_long`,`building_floor_count`,`building_id`,`building_meta_data`,`building_polygon`,`building_type`,`fatbox_id_meta_data`,`home_pass_count`,`mapped_road_id`,`source`,`units_count_per_floor`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  // Binds the entity's columns to the statement, in the order of the insert query
  public override fun bind(statement: SupportSQLiteStatement, entity: VisionBuilding) {
    val _tmpId: Int? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId.toLong())
    }
    val _tmpOrderId: String? = entity.orderId
    if (_tmpOrderId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpOrderId)
    }
    // userId is non-nullable on the entity, so it is bound directly with no null branch.
    statement.bindLong(3, entity.userId.toLong())
    val _tmp: Int?
    val _tmpIsFormFilled: Boolean? = entity.isFormFilled
    if (_tmpIsFormFilled == null) {
      _tmp = null
    } else {
      // The nullable Boolean has three states: true binds 1, false binds 0 and null binds SQL
      // NULL.
      _tmp = if (_tmpIsFormFilled) 1 else 0
    }
    if (_tmp == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmp.toLong())
    }
    val _tmpSurveyTypeId: Int? = entity.surveyTypeId
    if (_tmpSurveyTypeId == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpSurveyTypeId.toLong())
    }
    // buildingData is non-null, and its fields fill columns 6 to 17 one by one.
    val _tmpBuildingData: Building = entity.buildingData
    val _tmpBuilding_area_sq_mt: Double? = _tmpBuildingData.building_area_sq_mt
    if (_tmpBuilding_area_sq_mt == null) {
      statement.bindNull(6)
    } else {
      statement.bindDouble(6, _tmpBuilding_area_sq_mt)
    }
    val _tmpBuilding_cetroid_lat_long: String? = _tmpBuildingData.building_cetroid_lat_long
    if (_tmpBuilding_cetroid_lat_long == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpBuilding_cetroid_lat_long)
    }
    val _tmpBuilding_floor_count: Int? = _tmpBuildingData.building_floor_count
    if (_tmpBuilding_floor_count == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpBuilding_floor_count.toLong())
    }
    val _tmpBuilding_id: Long? = _tmpBuildingData.building_id
    if (_tmpBuilding_id == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpBuilding_id)
    }
    val _tmpBuilding_meta_data: List<BuildingMetaData>? = _tmpBuildingData.building_meta_data
    // The metadata list is serialized to JSON text with a new Gson instance.
    val _tmp_1: String? = Gson().toJson(_tmpBuilding_meta_data)
    if (_tmp_1 == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmp_1)
    }
    val _tmpBuilding_polygon: List<List<Double>>? = _tmpBuildingData.building_polygon
    // The polygon, a list of coordinate lists, is converted to text by listToJsonOrNull; a null
    // result binds SQL NULL.
    val _tmp_2: String? = RoomDbDataConvertor.listToJsonOrNull(_tmpBuilding_polygon)
    if (_tmp_2 == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmp_2)
    }
    val _tmpBuilding_type: Int? = _tmpBuildingData.building_type
    if (_tmpBuilding_type == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpBuilding_type.toLong())
    }
    val _tmpFatbox_id_meta_data: FatboxIdMetaData? = _tmpBuildingData.fatbox_id_meta_data
    // The value is checked for null before Gson runs, so a missing fatbox_id_meta_data stores SQL
    // NULL.
    val _tmp_3: String? = if (_tmpFatbox_id_meta_data != null) Gson().toJson(_tmpFatbox_id_meta_data) else null
    if (_tmp_3 == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmp_3)
    }
    val _tmpHome_pass_count: Int? = _tmpBuildingData.home_pass_count
    if (_tmpHome_pass_count == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpHome_pass_count.toLong())
    }
    // mapped_road_id is a Double, so it is bound with bindDouble rather than as an integer.
    val _tmpMapped_road_id: Double? = _tmpBuildingData.mapped_road_id
    if (_tmpMapped_road_id == null) {
      statement.bindNull(15)
    } else {
      statement.bindDouble(15, _tmpMapped_road_id)
    }
    val _tmpSource: String? = _tmpBuildingData.source
    if (_tmpSource == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmpSource)
    }
    val _tmpUnits_count_per_floor: Int? = _tmpBuildingData.units_count_per_floor
    if (_tmpUnits_count_per_floor == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpUnits_count_per_floor.toLong())
    }
    // Latitude and longitude are written together. For example, LatLng(10.5, 20.25) binds 10.5 at
    // 18 and 20.25 at 19, while a null location binds NULL to both, so the two columns are never
    // half set.
    val _tmpLatlng: LatLng? = entity.location
    if (_tmpLatlng != null) {
      statement.bindDouble(18, _tmpLatlng.latitude)
      statement.bindDouble(19, _tmpLatlng.longitude)
    } else {
      statement.bindNull(18)
      statement.bindNull(19)
    }
  }
}
