/*
 * Room insertion adapter that writes an OdfFormEntity into odfDetails with INSERT OR REPLACE, so a
 * row that clashes on a unique or primary key is overwritten. bind fills the fourteen placeholders
 * in the same order as the column list. List fields are turned into text by the DAO's
 * roomDbDataConvertor, and the sync flag is turned into an integer.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class OdfFormInsertAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl
) : EntityInsertionAdapter<OdfFormEntity>(database) {
    // SQL text of this insert statement
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `odfDetails` (`id`,`orderID`,`userID`,`odfID`,`cableType`,`remarks`,`latLng`,`imagesPath`,`imagesEntityList`,`surveyTypeId`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`,`remarkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds the entity's columns to the statement placeholders in order
    override fun bind(statement: SupportSQLiteStatement, entity: OdfFormEntity) {
        // Index 1 takes the id widened to Long, or NULL when the entity has none; every later
        // nullable column follows the same bind-NULL-or-value pattern.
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
        if (entity.odfID == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.odfID)
        }
        // cableType sits at index 5, so from remarks onward each column is one index higher than
        // in the manhole adapter.
        if (entity.cableType == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.cableType)
        }
        if (entity.remarks == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.remarks)
        }
        if (entity.latLng == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.latLng)
        }
        if (entity.imagesPath == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.imagesPath)
        }
        // The output of listToJson for the image list is bound straight into index 9 as a string.
        val _tmp = dao.roomDbDataConvertor.listToJson(entity.imagesEntityList)
        statement.bindString(9, _tmp)
        if (entity.surveyTypeId == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, entity.surveyTypeId.toLong())
        }
        // Example: isSynced = true stores 1, and false stores 0.
        val _tmp_1 = if (entity.isSynced) 1L else 0L
        statement.bindLong(11, _tmp_1)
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
        // remarkList is serialized here; if serializeList yields null, index 14 becomes NULL.
        val _tmp_2 = dao.roomDbDataConvertor.serializeList(entity.remarkList)
        if (_tmp_2 == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, _tmp_2)
        }
    }
}
