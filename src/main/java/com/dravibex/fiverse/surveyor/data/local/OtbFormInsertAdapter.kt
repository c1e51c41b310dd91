/*
 * Writes one OTB form record into the otbDetails table for Room, which compiles the insert from
 * createQuery once and calls bind for each item. The thirteen bind indexes follow the column order
 * in createQuery, so adding or moving a column means changing both together. Nullable fields
 * become SQL NULL, isSynced becomes 1 or 0, and the remark list is stored as a serialized string.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

internal class OtbFormInsertAdapter(
  val __dao: SurveyorLocalServiceDao_Impl,
  __db: AirtelFtthDbSchema_Impl,
) : EntityInsertionAdapter<Any>(__db) {
  /**
   * INSERT OR REPLACE makes a row that collides on a primary or unique key replace the stored row
   * instead of failing the insert.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `otbDetails` (`id`,`orderID`,`userID`,`otbID`,`cableTypeId`,`cableNameId`,`homePassCount`,`latLng`,`isSynced`,`surveyTypeId`,`createAtTimeMillis`,`currentTimeMillis`,`remarkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, item: Any) {
    // An item that is not an OtbFormEntity throws ClassCastException here, before anything is
    // bound.
    val entity = item as OtbFormEntity
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, entity.id.toLong())
    }
    if (entity.orderID == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.orderID)
    }
    if (entity.userID == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.userID)
    }
    if (entity.otbID == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.otbID)
    }
    if (entity.cableTypeId == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.cableTypeId)
    }
    if (entity.cableNameId == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.cableNameId)
    }
    if (entity.homePassCount == null) {
      statement.bindNull(7)
    } else {
      // homePassCount is held as text rather than a number, so it goes through bindString.
      statement.bindString(7, entity.homePassCount)
    }
    if (entity.latLng == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, entity.latLng)
    }
    val _tmp: Int = if (entity.isSynced) 1 else 0
    statement.bindLong(9, _tmp.toLong())
    if (entity.surveyTypeId == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, entity.surveyTypeId.toLong())
    }
    if (entity.createAtTimeMillis == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, entity.createAtTimeMillis)
    }
    if (entity.currentTimeMillis == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, entity.currentTimeMillis)
    }
    val _tmpremarkList: List<Remark>? = entity.remarkList
    // When serializeList returns null, remarkList is stored as NULL.
    val _tmp_1: String? = RoomDbDataConvertor.serializeList(_tmpremarkList)
    if (_tmp_1 == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmp_1)
    }
  }
}
