/*
 * Room insertion adapter that maps a ManholeFormEntity onto the manholeDetails table. createQuery
 * supplies an INSERT OR REPLACE with thirteen placeholders, and bind fills them from the entity in
 * column order. Along the way it turns the list fields into text through the DAO's
 * roomDbDataConvertor and the Boolean sync flag into 0 or 1. Because of OR REPLACE, a row that
 * collides on a unique or primary key is replaced instead of causing an error.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class ManholeFormInsertAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl
) : EntityInsertionAdapter<ManholeFormEntity>(database) {
    // SQL text of this insert statement
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `manholeDetails` (`id`,`orderID`,`userID`,`manholeID`,`remarks`,`latLng`,`imagesPath`,`imagesEntityList`,`surveyTypeId`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`,`remarkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds the entity's columns to the statement placeholders in order
    override fun bind(statement: SupportSQLiteStatement, entity: ManholeFormEntity) {
        // Placeholders are 1-based, and each nullable field binds NULL when absent, so the index
        // order here must stay aligned with the column list in createQuery.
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
        if (entity.manholeID == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.manholeID)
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
        // The image list goes through listToJson, and its result is bound directly as text at
        // index 8.
        val _tmp = dao.roomDbDataConvertor.listToJson(entity.imagesEntityList)
        statement.bindString(8, _tmp)
        if (entity.surveyTypeId == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, entity.surveyTypeId.toLong())
        }
        // SQLite has no Boolean type, so isSynced is stored as an integer: true binds 1 and false
        // binds 0.
        val _tmp_1 = if (entity.isSynced) 1L else 0L
        statement.bindLong(10, _tmp_1)
        if (entity.createAtTimeMillis == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, entity.createAtTimeMillis)
        }
        if (entity.currentTimeMillis == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, entity.currentTimeMillis)
        }
        // A null result from serializeList binds NULL at index 13 instead of a string.
        val _tmp_2 = dao.roomDbDataConvertor.serializeList(entity.remarkList)
        if (_tmp_2 == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, _tmp_2)
        }
    }
}
