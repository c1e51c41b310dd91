/*
 * Binds a HandholeFormEntity onto a fixed UPDATE statement that rewrites every column of the
 * handholeDetails row whose id matches the entity's id. Room compiles the string from createQuery
 * and calls bind once for each entity. The dao supplies the converter that turns the two list
 * fields into strings.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

internal class HandholeFormUpdateAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl,
) : EntityDeletionOrUpdateAdapter<Any>(database) {
  /**
   * OR ABORT makes a constraint violation stop this statement, undo its changes and raise an
   * error. Placeholders 1 to 13 are the SET values in column order, and 14 is the WHERE id.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `handholeDetails` SET `id` = ?,`orderID` = ?,`userID` = ?,`handholeID` = ?,`remarks` = ?,`latLng` = ?,`imagesPath` = ?,`imagesEntityList` = ?,`surveyTypeId` = ?,`isSynced` = ?,`createAtTimeMillis` = ?,`currentTimeMillis` = ?,`remarkList` = ? WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, item: Any) {
    // The adapter is typed on Any, so passing anything other than a HandholeFormEntity fails here
    // with a ClassCastException.
    val entity = item as HandholeFormEntity
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, entity.id!!.toLong())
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
    if (entity.handholeID == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.handholeID)
    }
    if (entity.remarks == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.remarks)
    }
    if (entity.latLng == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.latLng)
    }
    if (entity.imagesPath == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, entity.imagesPath)
    }
    // imagesEntityList is always bound as a string. remarkList below may serialize to null, and in
    // that case SQL NULL is bound.
    val _tmp: String = dao.__roomDbDataConvertor.listToJson(entity.imagesEntityList)
    statement.bindString(8, _tmp)
    if (entity.surveyTypeId == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, entity.surveyTypeId!!.toLong())
    }
    // The boolean is stored as an integer: true binds 1 and false binds 0.
    val _tmp_1: Int = if (entity.isSynced) 1 else 0
    statement.bindLong(10, _tmp_1.toLong())
    if (entity.createAtTimeMillis == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, entity.createAtTimeMillis!!)
    }
    if (entity.currentTimeMillis == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, entity.currentTimeMillis!!)
    }
    val _tmp_2: String? = dao.__roomDbDataConvertor.serializeList(entity.remarkList)
    if (_tmp_2 == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmp_2)
    }
    // The id is bound again for the WHERE clause.
    if (entity.id == null) {
      // With a null id the WHERE clause compares id = NULL, which is never true in SQL, so no row
      // is updated.
      statement.bindNull(14)
    } else {
      statement.bindLong(14, entity.id!!.toLong())
    }
  }
}
