package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
import m2.m_2
import s2.i

/**
 * INSERT OR REPLACE overwrites a row that clashes on a unique key.
 */
class ManholeFormInsertAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl
) : m_2<ManholeFormEntity>(database) {
    // SQL text of this insert statement
    override fun c(): String =
        "INSERT OR REPLACE INTO `manholeDetails` (`id`,`orderID`,`userID`,`manholeID`,`remarks`,`latLng`,`imagesPath`,`imagesEntityList`,`surveyTypeId`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`,`remarkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds the entity's columns to the statement placeholders in order
    override fun e(statement: i, entity: ManholeFormEntity) {
        // There is no cableType column here, so every index after manholeID is one lower than in
        // the ODF insert. There are 13 in all.
        if (entity.id == null) {
            statement.B(1)
        } else {
            statement.R(1, entity.id.toLong())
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
        if (entity.manholeID == null) {
            statement.B(4)
        } else {
            statement.o(4, entity.manholeID)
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
        val _tmp = dao.roomDbDataConvertor.listToJson(entity.imagesEntityList)
        statement.o(8, _tmp)
        if (entity.surveyTypeId == null) {
            statement.B(9)
        } else {
            statement.R(9, entity.surveyTypeId.toLong())
        }
        // Booleans are written as 1 or 0.
        val _tmp_1 = if (entity.isSynced) 1L else 0L
        statement.R(10, _tmp_1)
        if (entity.createAtTimeMillis == null) {
            statement.B(11)
        } else {
            statement.R(11, entity.createAtTimeMillis)
        }
        if (entity.currentTimeMillis == null) {
            statement.B(12)
        } else {
            statement.R(12, entity.currentTimeMillis)
        }
        // A null serialized remark list is stored as NULL at index 13.
        val _tmp_2 = dao.roomDbDataConvertor.serializeList(entity.remarkList)
        if (_tmp_2 == null) {
            statement.B(13)
        } else {
            statement.o(13, _tmp_2)
        }
    }
}
