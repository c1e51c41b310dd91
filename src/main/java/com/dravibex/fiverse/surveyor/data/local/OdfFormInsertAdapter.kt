package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import m2.m_2
import s2.i

/**
 * INSERT OR REPLACE means a row that clashes on a unique key replaces the stored one instead of
 * failing.
 */
class OdfFormInsertAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl
) : m_2<OdfFormEntity>(database) {
    // SQL text of this insert statement
    override fun c(): String =
        "INSERT OR REPLACE INTO `odfDetails` (`id`,`orderID`,`userID`,`odfID`,`cableType`,`remarks`,`latLng`,`imagesPath`,`imagesEntityList`,`surveyTypeId`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`,`remarkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds the entity's columns to the statement placeholders in order
    override fun e(statement: i, entity: OdfFormEntity) {
        // Placeholders are 1-based and follow the column order in c(). Adding a column means
        // renumbering every later index, since there are 14 here.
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
        if (entity.odfID == null) {
            statement.B(4)
        } else {
            statement.o(4, entity.odfID)
        }
        if (entity.cableType == null) {
            statement.B(5)
        } else {
            statement.o(5, entity.cableType)
        }
        if (entity.remarks == null) {
            statement.B(6)
        } else {
            statement.o(6, entity.remarks)
        }
        if (entity.latLng == null) {
            statement.B(7)
        } else {
            statement.o(7, entity.latLng)
        }
        if (entity.imagesPath == null) {
            statement.B(8)
        } else {
            statement.o(8, entity.imagesPath)
        }
        // The images list always passes through listToJson and is bound at 9 with no NULL branch.
        val _tmp = dao.roomDbDataConvertor.listToJson(entity.imagesEntityList)
        statement.o(9, _tmp)
        if (entity.surveyTypeId == null) {
            statement.B(10)
        } else {
            statement.R(10, entity.surveyTypeId.toLong())
        }
        // isSynced is stored as an integer, with true as 1 and false as 0.
        val _tmp_1 = if (entity.isSynced) 1L else 0L
        statement.R(11, _tmp_1)
        if (entity.createAtTimeMillis == null) {
            statement.B(12)
        } else {
            statement.R(12, entity.createAtTimeMillis)
        }
        if (entity.currentTimeMillis == null) {
            statement.B(13)
        } else {
            statement.R(13, entity.currentTimeMillis)
        }
        val _tmp_2 = dao.roomDbDataConvertor.serializeList(entity.remarkList)
        // A null from serializeList leaves remarkList NULL.
        if (_tmp_2 == null) {
            statement.B(14)
        } else {
            statement.o(14, _tmp_2)
        }
    }
}
