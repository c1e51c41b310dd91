/*
 * Binds one VisionOlt into the 13 placeholders of an INSERT OR REPLACE on visionOlt.
 * EntityInsertionAdapter compiles createQuery once and runs bind once per entity, so the indexes
 * must follow the column order in createQuery. Nullable fields bind NULL and oltData is flattened
 * into its own columns. The three connectivity fields are written as Gson JSON, and location is
 * split into latitude and longitude.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.gson.Gson
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOlt
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

internal class OltInsertionAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    db: AirtelFtthDbSchema_Impl,) : EntityInsertionAdapter<VisionOlt>(db) {
  override fun bind(statement: SupportSQLiteStatement, entity: VisionOlt) {
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, entity.id.toLong())
    }
    if (entity.surveyTypeId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, entity.surveyTypeId.toLong())
    }
    if (entity.orderId == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.orderId)
    }
    // userId is non-null and is always bound as a long at index 4.
    statement.bindLong(4, entity.userId.toLong())
    // linear_connectivity, oltConnection and ring_connectivity each go through a new Gson
    // instance, and a null value becomes the text null rather than SQL NULL.
    val _tmpLinear_connectivity: String? = Gson().toJson(entity.oltData.linear_connectivity)
    if (_tmpLinear_connectivity == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpLinear_connectivity)
    }
    val _tmpOltConnection: String? = Gson().toJson(entity.oltData.oltConnection)
    if (_tmpOltConnection == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpOltConnection)
    }
    // Unlike fat_id in visionFat, olt_id is bound as text here.
    val _tmpOlt_id: String? = entity.oltData.olt_id
    if (_tmpOlt_id == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpOlt_id)
    }
    val _tmpOlt_lat_long: String? = entity.oltData.olt_lat_long
    if (_tmpOlt_lat_long == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpOlt_lat_long)
    }
    val _tmpOlt_name: String? = entity.oltData.olt_name
    if (_tmpOlt_name == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpOlt_name)
    }
    val _tmpRing_connectivity: String? = Gson().toJson(entity.oltData.ring_connectivity)
    if (_tmpRing_connectivity == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpRing_connectivity)
    }
    val _tmpSource: String? = entity.oltData.source
    if (_tmpSource == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpSource)
    }
    // Both coordinates come from location together, and when it is null both columns get NULL. For
    // example, a location of 28.6, 77.2 binds 28.6 at index 12 and 77.2 at index 13.
    if (entity.location != null) {
      statement.bindDouble(12, entity.location!!.latitude)
      statement.bindDouble(13, entity.location!!.longitude)
    } else {
      statement.bindNull(12)
      statement.bindNull(13)
    }
  }

  /**
   * A conflicting row is deleted and replaced, so saving the same key twice leaves one row holding
   * the latest values.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `visionOlt` (`id`,`surveyTypeId`,`orderId`,`userId`,`linear_connectivity`,`oltConnection`,`olt_id`,`olt_lat_long`,`olt_name`,`ring_connectivity`,`source`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
