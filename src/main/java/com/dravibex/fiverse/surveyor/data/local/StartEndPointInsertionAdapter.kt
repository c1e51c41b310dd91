/*
 * Turns a StartEndPointEntity into one row of the `StartEndPointDetails` table. Room prepares the
 * INSERT OR REPLACE text from createQuery and calls bind for each entity, filling twelve
 * placeholders in the listed column order. A conflicting row is replaced rather than rejected. The
 * remark list goes through the DAO's converter, and a null result from it is stored as NULL.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.StartEndPointEntity
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

internal class StartEndPointInsertionAdapter(
    private val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl,
) : EntityInsertionAdapter<Any?>(database) {
    // SQL statement used by this adapter.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `StartEndPointDetails` (`id`,`orderID`,`userID`,`startEndPointID`,`surveyTypeID`,`type`,`initialLatLng`,`updateLatLng`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`,`remarkList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds the entity's columns to the statement; missing values are bound as NULL.
    override fun bind(statement: SupportSQLiteStatement, item: Any?) {
        // Because the adapter accepts Any?, this cast fails for anything that is not a
        // StartEndPointEntity, including null.
        val entity = item as StartEndPointEntity
        // Every nullable field follows the same pattern: a null value binds SQL NULL, and
        // otherwise the value binds at its fixed 1-based index, for example orderID always at 2.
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
        val startEndPointID = entity.startEndPointID
        if (startEndPointID == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, startEndPointID)
        }
        // The numeric surveyTypeID is widened to Long because the statement binds integers only as
        // 64-bit values.
        val surveyTypeID = entity.surveyTypeID
        if (surveyTypeID == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, surveyTypeID.toLong())
        }
        val type = entity.type
        if (type == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, type)
        }
        val initialLatLng = entity.initialLatLng
        if (initialLatLng == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, initialLatLng)
        }
        val updateLatLng = entity.updateLatLng
        if (updateLatLng == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, updateLatLng)
        }
        // Column 9 takes 1 for a synced entity and 0 otherwise, since SQLite keeps booleans as
        // integers.
        statement.bindLong(9, if (entity.isSynced) 1L else 0L)
        val createAtTimeMillis = entity.createAtTimeMillis
        if (createAtTimeMillis == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, createAtTimeMillis)
        }
        val currentTimeMillis = entity.currentTimeMillis
        if (currentTimeMillis == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, currentTimeMillis)
        }
        // The converter may yield null for the remark list, and that null is then stored as NULL
        // in column 12.
        val remarkList = dao.__roomDbDataConvertor.fromRemarkList(entity.remarkList)
        if (remarkList == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, remarkList)
        }
    }
}
