package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.m_2
import s2.i

/**
 * Binds a RoadClosureFromEntity into roadClosureDetails. INSERT OR REPLACE swaps out any existing
 * row with the same key instead of failing.
 */
internal class RoadClosureInsertAdapter(
  val __dao: SurveyorLocalServiceDao_Impl,
  __db: AirtelFtthDbSchema_Impl,
) : m_2(__db) {
  public override fun c(): String =
      "INSERT OR REPLACE INTO `roadClosureDetails` (`id`,`orderID`,`userID`,`roadClosureID`,`closureTypeId`,`date`,`remarks`,`latLng`,`imagesEntityList`,`isSynced`,`surveyTypeId`,`createAtTimeMillis`,`currentTimeMillis`,`remarkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indices 1–14 must track the column list in c(). imagesEntityList at 9 shifts isSynced and
   * every later column one place past the OTB adapter's positions.
   */
  public override fun e(statement: i, item: Any) {
    val entity = item as RoadClosureFromEntity
    if (entity.id == null) {
      statement.B(1)
    } else {
      statement.R(1, entity.id.toLong())
    }
    if (entity.orderID == null) {
      statement.B(2)
    } else {
      statement.o(2, entity.orderID)
    }
    if (entity.userID == null) {
      statement.B(3)
    } else {
      statement.o(3, entity.userID)
    }
    if (entity.roadClosureID == null) {
      statement.B(4)
    } else {
      statement.o(4, entity.roadClosureID)
    }
    if (entity.closureTypeId == null) {
      statement.B(5)
    } else {
      statement.o(5, entity.closureTypeId)
    }
    if (entity.date == null) {
      statement.B(6)
    } else {
      statement.o(6, entity.date)
    }
    if (entity.remarks == null) {
      statement.B(7)
    } else {
      statement.o(7, entity.remarks)
    }
    if (entity.latLng == null) {
      statement.B(8)
    } else {
      statement.o(8, entity.latLng)
    }
    val _tmpimagesEntityList: List<LocalImageEntity> = entity.imagesEntityList
    // listToJson returns a non-null String here, so column 9 has no null branch.
    val _tmp: String = RoomDbDataConvertor.listToJson(_tmpimagesEntityList)
    statement.o(9, _tmp)
    // Stored as 1 or 0.
    val _tmp_1: Int = if (entity.isSynced) 1 else 0
    statement.R(10, _tmp_1.toLong())
    if (entity.surveyTypeId == null) {
      statement.B(11)
    } else {
      statement.R(11, entity.surveyTypeId.toLong())
    }
    if (entity.createAtTimeMillis == null) {
      statement.B(12)
    } else {
      statement.R(12, entity.createAtTimeMillis)
    }
    if (entity.currentTimeMillis == null) {
      statement.B(13)
    } else {
      statement.R(13, entity.currentTimeMillis)
    }
    val _tmpremarkList: List<Remark> = entity.remarkList
    // Unlike the images column, a null serialized remark string takes the null branch.
    val _tmp_2: String? = RoomDbDataConvertor.serializeList(_tmpremarkList)
    if (_tmp_2 == null) {
      statement.B(14)
    } else {
      statement.o(14, _tmp_2)
    }
  }
}
