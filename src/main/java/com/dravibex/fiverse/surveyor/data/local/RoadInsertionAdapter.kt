/*
 * Binds one VisionRoad into the 17 placeholders of an INSERT OR REPLACE on visionRoad, with
 * EntityInsertionAdapter compiling createQuery once and calling bind for each entity. The index
 * order follows the column list, and roadData's nested fields are flattened into their own
 * columns. The polyline list is turned into text through the DAO's converter, and location is
 * split into latitude and longitude. Nullable fields bind NULL, while the two flags are always
 * written as 1 or 0.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The DAO is held so that bind can reach its __roomDbDataConvertor for the polyline column.
 */
internal class RoadInsertionAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    db: AirtelFtthDbSchema_Impl,
) : EntityInsertionAdapter<VisionRoad>(db) {
    override fun bind(statement: SupportSQLiteStatement, entity: VisionRoad) {
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id.toLong())
        }
        if (entity.orderId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.orderId)
        }
        statement.bindLong(3, entity.userId.toLong())
        // isTraversed and isSynced are non-null Booleans, so each always binds 1 for true or 0 for
        // false, and this path never writes NULL to those columns.
        val _tmp: Int = if (entity.isTraversed) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        // updatedTimeMillis and laneId are bound as Long values without conversion, and null binds
        // NULL.
        if (entity.updatedTimeMillis == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, entity.updatedTimeMillis)
        }
        if (entity.laneId == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, entity.laneId)
        }
        if (entity.surveyTypeId == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, entity.surveyTypeId.toLong())
        }
        val _tmpMapped_building: String? = entity.roadData.mapped_building
        if (_tmpMapped_building == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmpMapped_building)
        }
        if (entity.roadData.road_id == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, entity.roadData.road_id.toLong())
        }
        val _tmpRoad_length_mt: Double? = entity.roadData.road_length_mt
        if (_tmpRoad_length_mt == null) {
            statement.bindNull(11)
        } else {
            statement.bindDouble(11, _tmpRoad_length_mt)
        }
        // road_polyline_data goes through listToJsonOrNull, and whenever that returns null, column
        // 12 is stored as SQL NULL instead of text.
        val _tmp_2: String? = dao.__roomDbDataConvertor.listToJsonOrNull(entity.roadData.road_polyline_data)
        if (_tmp_2 == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, _tmp_2)
        }
        val _tmpRoad_type: String? = entity.roadData.road_type
        if (_tmpRoad_type == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, _tmpRoad_type)
        }
        val _tmpRoad_width_mt: Double? = entity.roadData.road_width_mt
        if (_tmpRoad_width_mt == null) {
            statement.bindNull(14)
        } else {
            statement.bindDouble(14, _tmpRoad_width_mt)
        }
        val _tmpSource: String? = entity.roadData.source
        if (_tmpSource == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, _tmpSource)
        }
        // location supplies both coordinates together, so latitude and longitude are either both
        // set or both NULL.
        if (entity.location != null) {
            statement.bindDouble(16, entity.location!!.latitude)
            statement.bindDouble(17, entity.location!!.longitude)
        } else {
            statement.bindNull(16)
            statement.bindNull(17)
        }
    }

    /**
     * Conflicting rows are deleted and re-inserted, so re-saving a road with the same key
     * overwrites all 17 columns, including isTraversed and isSynced.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `visionRoad` (`id`,`orderId`,`userId`,`isTraversed`,`isSynced`,`updatedTimeMillis`,`laneId`,`surveyTypeId`,`mapped_building`,`road_id`,`road_length_mt`,`road_polyline_data`,`road_type`,`road_width_mt`,`source`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
