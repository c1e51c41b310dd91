/*
 * Writes an OtbFormEntity back into the otbDetails table as one UPDATE keyed by id. createQuery
 * supplies a statement with fourteen placeholders, and bind fills them from the entity in the same
 * column order. Along the way, bind stores isSynced as 1 or 0 and serializes remarkList through
 * the DAO's converter. The superclass prepares the statement from createQuery and calls bind for
 * each entity it is given.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The DAO is kept only for its converter. The database is passed straight to the superclass, which
 * owns the prepared statement.
 */
internal class OtbFormUpdateAdapter(
     val dao: SurveyorLocalServiceDao_Impl,
    db: AirtelFtthDbSchema_Impl
) : EntityDeletionOrUpdateAdapter<OtbFormEntity>(db) {

  /**
   * OR ABORT makes a constraint violation fail this statement and undo its changes. The first
   * thirteen placeholders follow the SET list and the fourteenth is the WHERE key, so id is
   * rewritten with its own value.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `otbDetails` SET `id` = ?,`orderID` = ?,`userID` = ?,`otbID` = ?,`cableTypeId` = ?,`cableNameId` = ?,`homePassCount` = ?,`latLng` = ?,`isSynced` = ?,`surveyTypeId` = ?,`createAtTimeMillis` = ?,`currentTimeMillis` = ?,`remarkList` = ? WHERE `id` = ?"

  /**
   * Placeholder indices start at 1 and must stay in the exact order of the columns in createQuery.
   * Adding a column means renumbering everything after it, including the final id.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: OtbFormEntity) {
    val _tmpId: Int? = entity.id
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
    val _tmpOtbID: String? = entity.otbID
    if (_tmpOtbID == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpOtbID)
    }
    val _tmpCableTypeId: String? = entity.cableTypeId
    if (_tmpCableTypeId == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpCableTypeId)
    }
    val _tmpCableNameId: String? = entity.cableNameId
    if (_tmpCableNameId == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpCableNameId)
    }
    val _tmpHomePassCount: String? = entity.homePassCount
    if (_tmpHomePassCount == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpHomePassCount)
    }
    val _tmpLatLng: String? = entity.latLng
    if (_tmpLatLng == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpLatLng)
    }
    // isSynced is a non-null Boolean stored as an integer: true binds 1 and false binds 0.
    val _tmp: Int = if (entity.isSynced) 1 else 0
    statement.bindLong(9, _tmp.toLong())
    val _tmpSurveyTypeId: Int? = entity.surveyTypeId
    if (_tmpSurveyTypeId == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpSurveyTypeId.toLong())
    }
    val _tmpCreateAtTimeMillis: Long? = entity.createAtTimeMillis
    if (_tmpCreateAtTimeMillis == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpCreateAtTimeMillis)
    }
    val _tmpCurrentTimeMillis: Long? = entity.currentTimeMillis
    if (_tmpCurrentTimeMillis == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpCurrentTimeMillis)
    }
    // The remark list is turned into text by the converter. Whatever the converter returns is
    // bound as is, and a null result binds SQL NULL.
    val _tmpRemarkList: String? =
        dao.__roomDbDataConvertor.serializeList(entity.remarkList)
    if (_tmpRemarkList == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmpRemarkList)
    }
    // The id is bound again for the WHERE clause. When it is null, the clause compares id = NULL,
    // which is never true in SQL, so the update changes no row.
    if (_tmpId == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpId.toLong())
    }
  }
}
