package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity
import m2.m_2
import s2.i

/**
 * Placeholder index N binds the Nth column named in c(), 12 in all. Adding, removing or reordering
 * a column means renumbering every bind below. Because the statement is INSERT OR REPLACE, a
 * conflicting row is replaced.
 */
internal class StartEndPointInsertionAdapter(
    private val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl,
) : m_2(database) {
    // SQL statement used by this adapter.
    override fun c(): String =
        "INSERT OR REPLACE INTO `StartEndPointDetails` (`id`,`orderID`,`userID`,`startEndPointID`,`surveyTypeID`,`type`,`initialLatLng`,`updateLatLng`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`,`remarkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds the entity's columns to the statement; missing values are bound as NULL.
    override fun e(statement: i, item: Any?) {
        // A null item, or an item of any other type, makes this cast throw before anything is
        // bound.
        val entity = item as StartEndPointEntity
        val id = entity.id
        if (id == null) {
            statement.B(1)
        } else {
            statement.R(1, id.toLong())
        }
        val orderID = entity.orderID
        if (orderID == null) {
            statement.B(2)
        } else {
            statement.o(2, orderID)
        }
        val userID = entity.userID
        if (userID == null) {
            statement.B(3)
        } else {
            statement.o(3, userID)
        }
        val startEndPointID = entity.startEndPointID
        if (startEndPointID == null) {
            statement.B(4)
        } else {
            statement.o(4, startEndPointID)
        }
        val surveyTypeID = entity.surveyTypeID
        if (surveyTypeID == null) {
            statement.B(5)
        } else {
            // surveyTypeID is converted with toLong before binding, like id in slot 1.
            statement.R(5, surveyTypeID.toLong())
        }
        val type = entity.type
        if (type == null) {
            statement.B(6)
        } else {
            statement.o(6, type)
        }
        val initialLatLng = entity.initialLatLng
        if (initialLatLng == null) {
            statement.B(7)
        } else {
            statement.o(7, initialLatLng)
        }
        val updateLatLng = entity.updateLatLng
        if (updateLatLng == null) {
            statement.B(8)
        } else {
            statement.o(8, updateLatLng)
        }
        // The Boolean is stored as a number: true binds 1, false binds 0.
        statement.R(9, if (entity.isSynced) 1L else 0L)
        val createAtTimeMillis = entity.createAtTimeMillis
        if (createAtTimeMillis == null) {
            statement.B(10)
        } else {
            statement.R(10, createAtTimeMillis)
        }
        val currentTimeMillis = entity.currentTimeMillis
        if (currentTimeMillis == null) {
            statement.B(11)
        } else {
            statement.R(11, currentTimeMillis)
        }
        val remarkList = dao.__roomDbDataConvertor.fromRemarkList(entity.remarkList)
        // Nullness is checked after conversion, so slot 12 is NULL whenever the converter returns
        // null.
        if (remarkList == null) {
            statement.B(12)
        } else {
            statement.o(12, remarkList)
        }
    }
}
