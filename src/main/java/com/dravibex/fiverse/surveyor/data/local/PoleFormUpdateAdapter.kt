/*
 * Writes a PoleFormEntity back to the poleDetails table with a single UPDATE keyed by its id.
 * createQuery() supplies SQL with sixteen placeholders, and bind() fills them in the same order.
 * It uses the DAO's converter to turn the two list fields into text.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The adapter is typed on Any, so bind() receives untyped objects and casts them itself.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RemoveExplicitTypeArguments",
    "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")
@SuppressWarnings("unchecked", "cast", "RedundantVisibilityModifier")
internal class PoleFormUpdateAdapter(
  public val dao: SurveyorLocalServiceDao_Impl,
  db: AirtelFtthDbSchema_Impl,
) : EntityDeletionOrUpdateAdapter<Any>(db) {
  /**
   * Placeholders 1 to 15 set every column, including id itself, and placeholder 16 is the WHERE
   * key. OR ABORT makes a constraint violation abort this statement.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `poleDetails` SET `id` = ?,`orderID` = ?,`userID` = ?,`poleID` = ?,`poleName` = ?,`poleType` = ?,`poleNumber` = ?,`latLng` = ?,`imagesPath` = ?,`imagesEntityList` = ?,`isSynced` = ?,`surveyTypeId` = ?,`createAtTimeMillis` = ?,`currentTimeMillis` = ?,`remarks` = ? WHERE `id` = ?"

  public override fun bind(i: SupportSQLiteStatement, o: Any) {
    // An object that is not a PoleFormEntity throws ClassCastException here, before anything is
    // bound.
    val t = o as PoleFormEntity
    if (t.id == null) {
      i.bindNull(1)
    } else {
      i.bindLong(1, t.id.toLong())
    }
    if (t.orderID == null) {
      i.bindNull(2)
    } else {
      i.bindString(2, t.orderID)
    }
    if (t.userID == null) {
      i.bindNull(3)
    } else {
      i.bindString(3, t.userID)
    }
    if (t.poleID == null) {
      i.bindNull(4)
    } else {
      i.bindString(4, t.poleID)
    }
    if (t.poleName == null) {
      i.bindNull(5)
    } else {
      i.bindString(5, t.poleName)
    }
    if (t.poleType == null) {
      i.bindNull(6)
    } else {
      i.bindString(6, t.poleType)
    }
    if (t.poleNumber == null) {
      i.bindNull(7)
    } else {
      i.bindString(7, t.poleNumber)
    }
    if (t.latLng == null) {
      i.bindNull(8)
    } else {
      i.bindString(8, t.latLng)
    }
    if (t.imagesPath == null) {
      i.bindNull(9)
    } else {
      i.bindString(9, t.imagesPath)
    }
    // imagesEntityList has no null branch: whatever listToJson returns goes straight to bindString
    // for column 10.
    dao.__converter.listToJson(t.imagesEntityList).let {
      i.bindString(10, it)
    }
    // true is stored as 1 and false as 0.
    val _tmp: Int = if (t.isSynced) 1 else 0
    i.bindLong(11, _tmp.toLong())
    if (t.surveyTypeId == null) {
      i.bindNull(12)
    } else {
      i.bindLong(12, t.surveyTypeId.toLong())
    }
    if (t.createAtTimeMillis == null) {
      i.bindNull(13)
    } else {
      i.bindLong(13, t.createAtTimeMillis)
    }
    if (t.currentTimeMillis == null) {
      i.bindNull(14)
    } else {
      i.bindLong(14, t.currentTimeMillis)
    }
    // If serializeList returns null, the elvis branch binds NULL to column 15 instead.
    dao.__converter.serializeList(t.remarks)?.let {
      i.bindString(15, it)
    } ?: i.bindNull(15)
    // id is bound a second time for the WHERE clause. With a null id the condition becomes id =
    // NULL, which SQL never treats as true, so no row is updated.
    if (t.id == null) {
      i.bindNull(16)
    } else {
      i.bindLong(16, t.id.toLong())
    }
  }
}
