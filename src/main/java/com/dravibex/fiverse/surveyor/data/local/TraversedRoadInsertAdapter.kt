/*
 * Maps one SurveyorTraversedRoadEntity onto a twelve-column INSERT OR REPLACE statement for Room.
 * createQuery supplies the SQL, and bind fills positions 1 to 12 for each entity passed in, in the
 * same order as the column list. Several fields are converted on the way: Ints are widened,
 * Booleans become 1 or 0, and nullable strings and laneID may become NULL.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Insert-or-replace adapter for SurveyorTraversedRoadEntity rows.
 */
class TraversedRoadInsertAdapter(__db: RoomDatabase) : EntityInsertionAdapter<Any>(__db) {
    /**
     * nullif(?, 0) turns an id of 0 into NULL, while an id of 7 is written as 7. OR REPLACE means
     * a row that conflicts on a uniqueness constraint replaces the stored row instead of failing
     * the insert.
     */
    override fun createQuery(): String = """
        |INSERT OR REPLACE INTO `surveyorTraversedRoadEntity` (`id`,`orderID`,`roadID`,`userID`,`timeStamp`,`latLngStart`,`latLngEnd`,`surveyTypeId`,`isSynced`,`laneID`,`isStartNode`,`isEndNode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)
        """.trimMargin()

    /**
     * The cast throws ClassCastException for any value that is not a SurveyorTraversedRoadEntity.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        val entity = value as SurveyorTraversedRoadEntity
        // The Int fields id, orderID, roadID and userID are widened with toLong. timeStamp at 5 is
        // bound as it is.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.orderID.toLong())
        statement.bindLong(3, entity.roadID.toLong())
        statement.bindLong(4, entity.userID.toLong())
        statement.bindLong(5, entity.timeStamp)
        // Apart from a zero id turned into NULL by the SQL, only latLngStart, latLngEnd and laneID
        // can leave a NULL in the row. Every other position gets a value from bind.
        if (entity.latLngStart == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.latLngStart)
        }
        if (entity.latLngEnd == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.latLngEnd)
        }
        statement.bindLong(8, entity.surveyTypeId.toLong())
        // Each Boolean is stored as 1 for true and 0 for false: isSynced at 9, isStartNode at 11
        // and isEndNode at 12.
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        if (entity.laneID == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, entity.laneID)
        }
        val _tmp_1: Int = if (entity.isStartNode) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isEndNode) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
    }
}
