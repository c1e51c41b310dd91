/*
 * Binds one VisionFat into the 18 placeholders of an INSERT OR REPLACE on visionFat.
 * EntityInsertionAdapter compiles createQuery once and calls bind for each entity, so each bind
 * index must match that column's position in the list. Nullable fields become SQL NULL, and
 * fatData's nested fields are flattened into their own columns. fatConnection and otbConnection
 * are stored as Gson JSON text, and originalLocation is split across latitude and longitude.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.gson.Gson
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

internal class FatInsertionAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    db: AirtelFtthDbSchema_Impl,
) : EntityInsertionAdapter<VisionFat>(db) {
    /**
     * Each nullable field is checked first because bindLong, bindDouble and bindString take
     * non-null values, so the null branch binds SQL NULL at the same index instead.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: VisionFat) {
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id.toLong())
        }
        if (entity.updatedLat == null) {
            statement.bindNull(2)
        } else {
            statement.bindDouble(2, entity.updatedLat!!)
        }
        if (entity.updatedLng == null) {
            statement.bindNull(3)
        } else {
            statement.bindDouble(3, entity.updatedLng!!)
        }
        // isFormFilled keeps three states: true binds 1, false binds 0 and null binds NULL.
        val _tmp: Int? = entity.isFormFilled?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmp.toLong())
        }
        if (entity.surveyTypeId == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, entity.surveyTypeId.toLong())
        }
        if (entity.orderId == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.orderId)
        }
        // userId is non-null, so it is always bound with no null check.
        statement.bindLong(7, entity.userId.toLong())
        val _tmpCapacity: String? = entity.fatData.capacity
        if (_tmpCapacity == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpCapacity)
        }
        if (entity.fatData.connected_odf_id == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, entity.fatData.connected_odf_id.toLong())
        }
        // Each call builds a new Gson instance, and Gson serialises a null value as the text null,
        // so a null fatConnection is stored as that text rather than as SQL NULL.
        val _tmp_1: String? = Gson().toJson(entity.fatData.fatConnection)
        if (_tmp_1 == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmp_1)
        }
        // fatData.fat_id lands in column 11 of the flattened list, after capacity,
        // connected_odf_id and fatConnection; position 1 holds the row id, not this value.
        if (entity.fatData.fat_id == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, entity.fatData.fat_id!!)
        }
        val _tmpFat_lat_long: String? = entity.fatData.fat_lat_long
        if (_tmpFat_lat_long == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, _tmpFat_lat_long)
        }
        val _tmpFat_name: String? = entity.fatData.fat_name
        if (_tmpFat_name == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, _tmpFat_name)
        }
        val _tmp_2: String? = Gson().toJson(entity.fatData.otbConnection)
        if (_tmp_2 == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, _tmp_2)
        }
        val _tmpSecondarySplitter: String? = entity.fatData.secondarySplitter
        if (_tmpSecondarySplitter == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, _tmpSecondarySplitter)
        }
        val _tmpSource: String? = entity.fatData.source
        if (_tmpSource == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, _tmpSource)
        }
        // originalLocation fills columns 17 and 18 together, so the pair is never half set. A
        // location at 12.5, 77.25 binds 12.5 and then 77.25, and a missing one binds NULL to both.
        if (entity.originalLocation != null) {
            statement.bindDouble(17, entity.originalLocation!!.latitude)
            statement.bindDouble(18, entity.originalLocation!!.longitude)
        } else {
            statement.bindNull(17)
            statement.bindNull(18)
        }
    }

    /**
     * INSERT OR REPLACE deletes any row that conflicts on a primary key or uniqueness constraint
     * before inserting, so re-saving the same key overwrites the row instead of failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `visionFat` (`id`,`updatedLat`,`updatedLng`,`isFormFilled`,`surveyTypeId`,`orderId`,`userId`,`capacity`,`connected_odf_id`,`fatConnection`,`fat_id`,`fat_lat_long`,`fat_name`,`otbConnection`,`secondarySplitter`,`source`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
