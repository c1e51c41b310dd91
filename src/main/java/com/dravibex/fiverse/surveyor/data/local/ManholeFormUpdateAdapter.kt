/*
 * Writes a ManholeFormEntity back to its existing row in `manholeDetails`. The parent update
 * adapter prepares the SQL from createQuery and calls bind for each entity before running it. bind
 * fills all 14 positional parameters, converting the two list fields to text first.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class ManholeFormUpdateAdapter(
    val `__dao_Impl`: SurveyorLocalServiceDao_Impl,
    __db: AirtelFtthDbSchema_Impl,
) : EntityDeletionOrUpdateAdapter<ManholeFormEntity>(__db) {
    /**
     * There are 13 SET placeholders followed by the WHERE placeholder, so the statement takes 14
     * parameters in total. OR ABORT stops the statement and undoes its changes if a constraint
     * fails.
     */
    public override fun createQuery(): String =
            "UPDATE OR ABORT `manholeDetails` SET `id` = ?,`orderID` = ?,`userID` = ?,`manholeID` = ?,`remarks` = ?,`latLng` = ?,`imagesPath` = ?,`imagesEntityList` = ?,`surveyTypeId` = ?,`isSynced` = ?,`createAtTimeMillis` = ?,`currentTimeMillis` = ?,`remarkList` = ? WHERE `id` = ?"

    /**
     * Indices are 1-based and must match the placeholder order in createQuery, so adding a column
     * means renumbering everything after it, including the WHERE id.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: ManholeFormEntity) {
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
        // imagesEntityList is serialised with listToJson and bound with bindString directly,
        // without the null branch the other columns use.
        val _tmp =
                RoomDbDataConvertor.listToJson(entity.imagesEntityList)
        statement.bindString(8, _tmp)
        if (entity.surveyTypeId == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, entity.surveyTypeId.toLong())
        }
        // SQLite stores the Boolean as an integer, so true is written as 1 and false as 0.
        val _tmp_1: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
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
        // remarkList goes through serializeList, and a null result is bound as NULL.
        val _tmp_2: String? =
                RoomDbDataConvertor.serializeList(entity.remarkList)
        if (_tmp_2 == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, _tmp_2)
        }
        // id is bound a second time for the WHERE clause, so the row is found by its current id
        // and id is set to the same value. With a null id, `id = NULL` matches no row, so nothing
        // is updated.
        if (entity.id == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, entity.id.toLong())
        }
    }
}
