/*
 * Writes a FatFormEntity back over its existing row in the `fatDetails` table through Room's
 * EntityDeletionOrUpdateAdapter, which prepares the SQL from createQuery and calls bind once per
 * entity before running it. bind fills seventeen SET placeholders in the same column order as the
 * SQL, then an eighteenth for the WHERE key. Nullable scalars become SQL NULL, booleans become 1
 * or 0, the linkedMarker list is stored as Gson JSON and remarks as the text
 * RoomDbDataConvertor.serializeList returns. The entity's own id is both written and used to find
 * the row.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LinkedMarker
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.utils.RoomDbDataConvertor

internal class FatFormUpdateAdapter(
    private val dao: SurveyorLocalServiceDao_Impl,
    __db: AirtelFtthDbSchema_Impl,
) : EntityDeletionOrUpdateAdapter<FatFormEntity>(__db) {
  /**
   * UPDATE OR ABORT makes a constraint violation undo just this statement's changes, as SQLite
   * defines it. Placeholders 1 to 17 follow the SET list and 18 is the key, so a new column needs
   * a new placeholder here and a shifted WHERE index in bind.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `fatDetails` SET `id` = ?,`orderID` = ?,`userID` = ?,`fatID` = ?,`source` = ?,`linkedMarker` = ?,`isValidated` = ?,`fatBoxType` = ?,`cableType` = ?,`cablingLane` = ?,`homePassCount` = ?,`latLng` = ?,`isSynced` = ?,`surveyTypeId` = ?,`createAtTimeMillis` = ?,`currentTimeMillis` = ?,`remarks` = ? WHERE `id` = ?"

  /**
   * Positions are 1-based and must line up with createQuery; a swapped index writes values into
   * the wrong columns without an error.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: FatFormEntity) {
    val _tmpId: Int? = entity.id
    // A null id binds NULL at position 1 and at 18; because `id = NULL` is never true in SQL, such
    // an entity updates no row.
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId.toLong())
    }
    val _tmpOrderID: String? = entity.orderID
    if (_tmpOrderID == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpOrderID)
    }
    val _tmpUserID: String? = entity.userID
    if (_tmpUserID == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpUserID)
    }
    val _tmpFatID: String? = entity.fatID
    if (_tmpFatID == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpFatID)
    }
    val _tmpSource: String? = entity.source
    if (_tmpSource == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpSource)
    }
    val _tmp: List<LinkedMarker> = entity.linkedMarker
    // A fresh Gson serializes the list on each bind; linkedMarker is non-null, so column 6 always
    // gets a JSON string, an empty list giving "[]".
    val _tmp_1: String = Gson().toJson(_tmp)
    statement.bindString(6, _tmp_1)
    // Booleans are kept as integers, true binding 1 and false binding 0; isSynced below uses the
    // same encoding.
    val _tmp_2: Int = if (entity.isValidated) 1 else 0
    statement.bindLong(7, _tmp_2.toLong())
    val _tmpFatBoxType: String? = entity.fatBoxType
    if (_tmpFatBoxType == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpFatBoxType)
    }
    val _tmpCableType: String? = entity.cableType
    if (_tmpCableType == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpCableType)
    }
    val _tmpCablingLane: String? = entity.cablingLane
    if (_tmpCablingLane == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpCablingLane)
    }
    val _tmpHomePassCount: String? = entity.homePassCount
    if (_tmpHomePassCount == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpHomePassCount)
    }
    val _tmpLatLng: String? = entity.latLng
    if (_tmpLatLng == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmpLatLng)
    }
    val _tmp_3: Int = if (entity.isSynced) 1 else 0
    statement.bindLong(13, _tmp_3.toLong())
    val _tmpSurveyTypeId: Int? = entity.surveyTypeId
    if (_tmpSurveyTypeId == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpSurveyTypeId.toLong())
    }
    val _tmpCreateAtTimeMillis: Long? = entity.createAtTimeMillis
    if (_tmpCreateAtTimeMillis == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpCreateAtTimeMillis)
    }
    val _tmpCurrentTimeMillis: Long? = entity.currentTimeMillis
    if (_tmpCurrentTimeMillis == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpCurrentTimeMillis)
    }
    val _tmp_4: List<Remark> = entity.remarks
    // The null check applies to the serialized text, not the list: when serializeList returns
    // null, column 17 is set to NULL.
    val _tmpRemarks: String? = RoomDbDataConvertor.serializeList(_tmp_4)
    if (_tmpRemarks == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, _tmpRemarks)
    }
    // Bound again for the WHERE clause
    if (_tmpId == null) {
      statement.bindNull(18)
    } else {
      // Reusing _tmpId keeps the key equal to the value set at position 1, so the update never
      // moves a row to a different id.
      statement.bindLong(18, _tmpId.toLong())
    }
  }
}
