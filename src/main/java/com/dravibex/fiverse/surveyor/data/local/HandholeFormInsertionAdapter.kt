/*
 * Maps a HandholeFormEntity onto one row of the `handholeDetails` table for Room's insertion
 * machinery. Room prepares the INSERT OR REPLACE text from createQuery and calls bind for each
 * entity to fill the thirteen placeholders before the statement runs. A row whose key conflicts
 * with an existing one replaces it instead of failing. The two list-valued fields are turned into
 * strings through the converter held by the DAO passed in.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

internal class HandholeFormInsertionAdapter(
    private val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl,
) : EntityInsertionAdapter<Any?>(database) {
    // SQL statement used by this adapter.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `handholeDetails` (`id`,`orderID`,`userID`,`handholeID`,`remarks`,`latLng`,`imagesPath`,`imagesEntityList`,`surveyTypeId`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`,`remarkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds the entity's columns to the statement; missing values are bound as NULL.
    override fun bind(statement: SupportSQLiteStatement, item: Any?) {
        // The adapter is typed on Any?, so this cast is the only type check: any other object, or
        // null, makes it throw before anything is bound.
        val entity = item as HandholeFormEntity
        // Placeholder indexes are 1-based and follow the column order written in createQuery, so
        // adding or moving a column means changing both together.
        val id = entity.id
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, id.toLong())
        }
        val orderID = entity.orderID
        if (orderID == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, orderID)
        }
        val userID = entity.userID
        if (userID == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, userID)
        }
        val handholeID = entity.handholeID
        if (handholeID == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, handholeID)
        }
        val remarks = entity.remarks
        if (remarks == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, remarks)
        }
        val latLng = entity.latLng
        if (latLng == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, latLng)
        }
        val imagesPath = entity.imagesPath
        if (imagesPath == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, imagesPath)
        }
        // Unlike the other columns, this one has no null branch: whatever string the converter
        // returns is bound as it is.
        statement.bindString(8, dao.__roomDbDataConvertor.fromLocalImageEntityList(entity.imagesEntityList))
        val surveyTypeId = entity.surveyTypeId
        if (surveyTypeId == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, surveyTypeId.toLong())
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0.
        statement.bindLong(10, if (entity.isSynced) 1L else 0L)
        val createAtTimeMillis = entity.createAtTimeMillis
        if (createAtTimeMillis == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, createAtTimeMillis)
        }
        val currentTimeMillis = entity.currentTimeMillis
        if (currentTimeMillis == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, currentTimeMillis)
        }
        // The converter may return null for the remark list, and that null is then stored as NULL
        // in column 13.
        val remarkList = dao.__roomDbDataConvertor.fromRemarkList(entity.remarkList)
        if (remarkList == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, remarkList)
        }
    }
}
