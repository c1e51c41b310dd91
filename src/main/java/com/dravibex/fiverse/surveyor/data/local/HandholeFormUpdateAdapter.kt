package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity
import m2.l_2
import s2.i

internal class HandholeFormUpdateAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl,
) : l_2(database) {
  /**
   * Placeholders 1 to 13 follow the SET column order, and 14 is the WHERE id, so each bind index
   * below must match that order.
   */
  public override fun c(): String =
      "UPDATE OR ABORT `handholeDetails` SET `id` = ?,`orderID` = ?,`userID` = ?,`handholeID` = ?,`remarks` = ?,`latLng` = ?,`imagesPath` = ?,`imagesEntityList` = ?,`surveyTypeId` = ?,`isSynced` = ?,`createAtTimeMillis` = ?,`currentTimeMillis` = ?,`remarkList` = ? WHERE `id` = ?"

  /**
   * The item must be a HandholeFormEntity, or the cast throws.
   */
  public override fun e(statement: i, item: Any) {
    val entity = item as HandholeFormEntity
    if (entity.id == null) {
      statement.B(1)
    } else {
      statement.R(1, entity.id!!.toLong())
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
    if (entity.handholeID == null) {
      statement.B(4)
    } else {
      statement.o(4, entity.handholeID)
    }
    if (entity.remarks == null) {
      statement.B(5)
    } else {
      statement.o(5, entity.remarks)
    }
    if (entity.latLng == null) {
      statement.B(6)
    } else {
      statement.o(6, entity.latLng)
    }
    if (entity.imagesPath == null) {
      statement.B(7)
    } else {
      statement.o(7, entity.imagesPath)
    }
    // Column 8 is always bound as text, never NULL, while remarkList binds NULL when its
    // serialized form is null.
    val _tmp: String = dao._converter.listToJson(entity.imagesEntityList)
    statement.o(8, _tmp)
    if (entity.surveyTypeId == null) {
      statement.B(9)
    } else {
      statement.R(9, entity.surveyTypeId!!.toLong())
    }
    // True is stored as 1 and false as 0.
    val _tmp_1: Int = if (entity.isSynced) 1 else 0
    statement.R(10, _tmp_1.toLong())
    if (entity.createAtTimeMillis == null) {
      statement.B(11)
    } else {
      statement.R(11, entity.createAtTimeMillis!!)
    }
    if (entity.currentTimeMillis == null) {
      statement.B(12)
    } else {
      statement.R(12, entity.currentTimeMillis!!)
    }
    val _tmp_2: String? = dao._converter.serializeList(entity.remarkList)
    if (_tmp_2 == null) {
      statement.B(13)
    } else {
      statement.o(13, _tmp_2)
    }
    // The id is bound again for the WHERE clause.
    if (entity.id == null) {
      // A null id binds NULL, and id = NULL matches no row, so nothing is updated.
      statement.B(14)
    } else {
      statement.R(14, entity.id!!.toLong())
    }
  }
}
