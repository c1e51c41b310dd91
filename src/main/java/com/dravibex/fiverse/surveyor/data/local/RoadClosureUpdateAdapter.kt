/*
 * Updates one roadClosureDetails row per RoadClosureFromEntity through Room's update adapter.
 * createQuery supplies an UPDATE with fifteen placeholders, fourteen for the SET list and one for
 * the WHERE clause, and bind fills them in that order, turning list fields into text with the
 * DAO's RoomDbDataConvertor. The row is matched by the entity's own id, which is also written back
 * as the id.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * database only goes to the Room base class; dao is kept so bind can reach its converter.
 */
class RoadClosureUpdateAdapter(val dao: SurveyorLocalServiceDao_Impl, database: AirtelFtthDbSchema_Impl) : EntityDeletionOrUpdateAdapter<RoadClosureFromEntity>(database) {
    override fun createQuery(): String {
        // OR ABORT makes a constraint violation fail this statement and back out its change while
        // keeping earlier work in the same transaction. Placeholder positions here must match the
        // indexes used in bind.
        return "UPDATE OR ABORT `roadClosureDetails` SET `id` = ?,`orderID` = ?,`userID` = ?,`roadClosureID` = ?,`closureTypeId` = ?,`date` = ?,`remarks` = ?,`latLng` = ?,`imagesEntityList` = ?,`isSynced` = ?,`surveyTypeId` = ?,`createAtTimeMillis` = ?,`currentTimeMillis` = ?,`remarkList` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: RoadClosureFromEntity) {
        val id = entity.id
        // Each nullable field follows the same pattern: null binds SQL NULL at its position,
        // otherwise the value is bound there, with Int fields widened to Long.
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, id.toLong())
        }
        val orderId = entity.orderID
        if (orderId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, orderId)
        }
        val userId = entity.userID
        if (userId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, userId)
        }
        val roadClosureId = entity.roadClosureID
        if (roadClosureId == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, roadClosureId)
        }
        val closureTypeId = entity.closureTypeId
        if (closureTypeId == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, closureTypeId)
        }
        val date = entity.date
        if (date == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, date)
        }
        val remarks = entity.remarks
        if (remarks == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, remarks)
        }
        val latLng = entity.latLng
        if (latLng == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, latLng)
        }
        val converter: RoomDbDataConvertor = dao.roomDbDataConvertor
        // The image list always goes through listToJson and is bound as text, while remarkList
        // below uses remarksListToString and may bind NULL.
        statement.bindString(9, converter.listToJson(entity.imagesEntityList))
        // Stored as 1 for true and 0 for false, matching how the readers treat any nonzero value
        // as true.
        statement.bindLong(10, if (entity.isSynced) 1L else 0L)
        val surveyTypeId = entity.surveyTypeId
        if (surveyTypeId == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, surveyTypeId.toLong())
        }
        val createAtTimeMillis = entity.createAtTimeMillis
        if (createAtTimeMillis == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, createAtTimeMillis)
        }
        val currentTimeMillis = entity.currentTimeMillis
        if (currentTimeMillis == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, currentTimeMillis)
        }
        val remarkListJson = converter.remarksListToString(entity.remarkList)
        if (remarkListJson == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, remarkListJson)
        }
        // WHERE `id` = ?
        val whereId = entity.id
        // With a null id the WHERE clause becomes id = NULL, which SQL never treats as true, so no
        // row is updated.
        if (whereId == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, whereId.toLong())
        }
    }
}
