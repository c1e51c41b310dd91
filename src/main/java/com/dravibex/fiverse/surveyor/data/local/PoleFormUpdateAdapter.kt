package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity
import m2.l_2
import s2.i

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RemoveExplicitTypeArguments",
    "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")
@SuppressWarnings("unchecked", "cast", "RedundantVisibilityModifier")
internal class PoleFormUpdateAdapter(
  public val dao: SurveyorLocalServiceDao_Impl,
  db: AirtelFtthDbSchema_Impl,
) : l_2(db) {
  /**
   * Sixteen placeholders: fifteen in SET and the last in WHERE. UPDATE OR ABORT stops this
   * statement on a constraint conflict. A null id makes the WHERE compare with NULL, which matches
   * no row.
   */
  public override fun c(): String =
      "UPDATE OR ABORT `poleDetails` SET `id` = ?,`orderID` = ?,`userID` = ?,`poleID` = ?,`poleName` = ?,`poleType` = ?,`poleNumber` = ?,`latLng` = ?,`imagesPath` = ?,`imagesEntityList` = ?,`isSynced` = ?,`surveyTypeId` = ?,`createAtTimeMillis` = ?,`currentTimeMillis` = ?,`remarks` = ? WHERE `id` = ?"

  /**
   * Each index is the position of its ? in the SQL above, counting from 1.
   */
  public override fun e(i: i, o: Any) {
    val t = o as PoleFormEntity
    if (t.id == null) {
      i.B(1)
    } else {
      i.R(1, t.id.toLong())
    }
    if (t.orderID == null) {
      i.B(2)
    } else {
      i.o(2, t.orderID)
    }
    if (t.userID == null) {
      i.B(3)
    } else {
      i.o(3, t.userID)
    }
    if (t.poleID == null) {
      i.B(4)
    } else {
      i.o(4, t.poleID)
    }
    if (t.poleName == null) {
      i.B(5)
    } else {
      i.o(5, t.poleName)
    }
    if (t.poleType == null) {
      i.B(6)
    } else {
      i.o(6, t.poleType)
    }
    if (t.poleNumber == null) {
      i.B(7)
    } else {
      i.o(7, t.poleNumber)
    }
    if (t.latLng == null) {
      i.B(8)
    } else {
      i.o(8, t.latLng)
    }
    if (t.imagesPath == null) {
      i.B(9)
    } else {
      i.o(9, t.imagesPath)
    }
    // Unlike the other nullable fields, imagesEntityList has no null branch, and the converter
    // result goes to index 10 as is.
    dao.__converter.listToJson(t.imagesEntityList).let {
      i.o(10, it)
    }
    // Written as 1 or 0, matching the reads that treat any non-zero value as true.
    val _tmp: Int = if (t.isSynced) 1 else 0
    i.R(11, _tmp.toLong())
    if (t.surveyTypeId == null) {
      i.B(12)
    } else {
      i.R(12, t.surveyTypeId.toLong())
    }
    if (t.createAtTimeMillis == null) {
      i.B(13)
    } else {
      i.R(13, t.createAtTimeMillis)
    }
    if (t.currentTimeMillis == null) {
      i.B(14)
    } else {
      i.R(14, t.currentTimeMillis)
    }
    dao.__converter.serializeList(t.remarks)?.let {
      i.o(15, it)
    } ?: i.B(15)
    // The same id goes into the WHERE placeholder, so the row is matched by its own id.
    if (t.id == null) {
      i.B(16)
    } else {
      i.R(16, t.id.toLong())
    }
  }
}
