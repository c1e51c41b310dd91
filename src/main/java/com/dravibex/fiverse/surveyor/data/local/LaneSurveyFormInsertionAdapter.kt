/*
 * Builds the lane-survey insert statement and binds an entity's 24 fields by position. Each bind
 * call is chosen from the value's runtime type, not from a branch per column.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor

/**
 * Binds a LaneSurveyFormEntity to the laneSurveyDetails insert in column order; roadIDs and remarks
 * are stored as JSON text. A row with the same id is replaced.
 */
internal class LaneSurveyFormInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<LaneSurveyFormEntity>(database) {
    /**
     * Placeholder i+1 takes element i of the values list in bind, so the column names and that
     * list must keep the same order.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `laneSurveyDetails` (`id`,`orderID`,`userID`,`laneID`,`roadIDs`,`lowLaneType`,`lowUnitCount`,`lowFloorCount`,`lowHomePassCount`,`midLaneType`,`midUnitCount`,`midFloorCount`,`midHomePassCount`,`residentialCount`,`shopsCount`,`officesCount`,`competitionCount`,`mobilityNwStrengthID`,`mobileNetworkStrength`,`surveyTypeId`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: LaneSurveyFormEntity): Unit {
        // roadIDs is converted only when it is present, so a null list binds NULL. The remarks
        // value is bound by whatever type serializeList returns. isSynced becomes 1 or 0.
        val values: List<Any?> = listOf(
            entity.id, entity.orderID, entity.userID, entity.laneID,
            entity.roadIDs?.let { RoomDbDataConvertor.listToJson(it) },
            entity.lowLaneType, entity.lowUnitCount, entity.lowFloorCount, entity.lowHomePassCount,
            entity.midLaneType, entity.midUnitCount, entity.midFloorCount, entity.midHomePassCount,
            entity.residentialCount, entity.shopsCount, entity.officesCount, entity.competitionCount,
            entity.mobilityNwStrengthID, entity.mobileNetworkStrength, entity.surveyTypeId,
            if (entity.isSynced) 1 else 0, entity.createAtTimeMillis, entity.currentTimeMillis,
            RoomDbDataConvertor.serializeList(entity.remarks),
        )
        // forEachIndexed counts from 0 while SQLite parameters start at 1, so id at element 0
        // fills parameter 1.
        values.forEachIndexed { i, value ->
            when (value) {
                // Any non-null Number, such as an Int count or a Long laneID, binds as an integer
                // through toLong. Every other value binds as its toString text.
                null -> statement.bindNull(i + 1)
                is Number -> statement.bindLong(i + 1, value.toLong())
                else -> statement.bindString(i + 1, value.toString())
            }
        }
    }
}
