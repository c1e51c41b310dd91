package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.m_2
import s2.i

/**
 * Binds an OtbFormEntity into the otbDetails insert. A row that clashes on a unique or primary key
 * is deleted and replaced, not kept.
 */
internal class OtbFormInsertAdapter(
  val __dao: SurveyorLocalServiceDao_Impl,
  __db: AirtelFtthDbSchema_Impl,
) : m_2(__db) {
  public override fun c(): String =
      "INSERT OR REPLACE INTO `otbDetails` (`id`,`orderID`,`userID`,`otbID`,`cableTypeId`,`cableNameId`,`homePassCount`,`latLng`,`isSynced`,`surveyTypeId`,`createAtTimeMillis`,`currentTimeMillis`,`remarkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder indices 1–13 follow the column order in c(). Adding, removing or reordering a
   * column means renumbering every index after it.
   */
  public override fun e(statement: i, item: Any) {
    val entity = item as OtbFormEntity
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
    if (entity.otbID == null) {
      statement.B(4)
    } else {
      statement.o(4, entity.otbID)
    }
    if (entity.cableTypeId == null) {
      statement.B(5)
    } else {
      statement.o(5, entity.cableTypeId)
    }
    if (entity.cableNameId == null) {
      statement.B(6)
    } else {
      statement.o(6, entity.cableNameId)
    }
    if (entity.homePassCount == null) {
      statement.B(7)
    } else {
      statement.o(7, entity.homePassCount)
    }
    if (entity.latLng == null) {
      statement.B(8)
    } else {
      statement.o(8, entity.latLng)
    }
    // isSynced is stored as 1 or 0 and never takes a null branch.
    val _tmp: Int = if (entity.isSynced) 1 else 0
    statement.R(9, _tmp.toLong())
    if (entity.surveyTypeId == null) {
      statement.B(10)
    } else {
      statement.R(10, entity.surveyTypeId.toLong())
    }
    if (entity.createAtTimeMillis == null) {
      statement.B(11)
    } else {
      statement.R(11, entity.createAtTimeMillis)
    }
    if (entity.currentTimeMillis == null) {
      statement.B(12)
    } else {
      statement.R(12, entity.currentTimeMillis)
    }
    val _tmpremarkList: List<Remark> = entity.remarkList
    // The remark list is stored as one serialized string. A null result from the convertor takes
    // the null branch.
    val _tmp_1: String? = RoomDbDataConvertor.serializeList(_tmpremarkList)
    if (_tmp_1 == null) {
      statement.B(13)
    } else {
      statement.o(13, _tmp_1)
    }
  }
}
