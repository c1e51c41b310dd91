/*
 * Writes one road closure record into the roadClosureDetails table for Room, which compiles the
 * insert from createQuery once and calls bind for each item. The fourteen bind indexes follow the
 * column order in createQuery. Nullable fields become SQL NULL and isSynced becomes 1 or 0. The
 * image list and the remark list are each turned into strings through RoomDbDataConvertor before
 * they are stored.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

internal class RoadClosureInsertAdapter(
  val __dao: SurveyorLocalServiceDao_Impl,
  __db: AirtelFtthDbSchema_Impl,
) : EntityInsertionAdapter<Any>(__db) {
  /**
   * INSERT OR REPLACE lets a row that collides on a primary or unique key replace the stored row
   * rather than fail.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `roadClosureDetails` (`id`,`orderID`,`userID`,`roadClosureID`,`closureTypeId`,`date`,`remarks`,`latLng`,`imagesEntityList`,`isSynced`,`surveyTypeId`,`createAtTimeMillis`,`currentTimeMillis`,`remarkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, item: Any) {
    // Any item that is not a RoadClosureFromEntity throws ClassCastException here.
    val entity = item as RoadClosureFromEntity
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
    if (entity.roadClosureID == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.roadClosureID)
    }
    if (entity.closureTypeId == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.closureTypeId)
    }
    if (entity.date == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.date)
    }
    if (entity.remarks == null) {
      statement.bindNull(7)
    } else {
      // Column 7 holds the plain remarks string, while the structured remark list goes into column
      // 14.
      statement.bindString(7, entity.remarks)
    }
    if (entity.latLng == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, entity.latLng)
    }
    val _tmpimagesEntityList: List<LocalImageEntity>? = entity.imagesEntityList
    // listToJson returns a non-null String, so column 9 is always bound as text, with no NULL
    // branch, even when imagesEntityList is null.
    val _tmp: String = RoomDbDataConvertor.listToJson(_tmpimagesEntityList)
    statement.bindString(9, _tmp)
    val _tmp_1: Int = if (entity.isSynced) 1 else 0
    statement.bindLong(10, _tmp_1.toLong())
    if (entity.surveyTypeId == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, entity.surveyTypeId.toLong())
    }
    if (entity.createAtTimeMillis == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, entity.createAtTimeMillis)
    }
    if (entity.currentTimeMillis == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, entity.currentTimeMillis)
    }
    val _tmpremarkList: List<Remark>? = entity.remarkList
    val _tmp_2: String? = RoomDbDataConvertor.serializeList(_tmpremarkList)
    // Unlike the image list, a null serialized remark list binds NULL.
    if (_tmp_2 == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, _tmp_2)
    }
  }
}
