/*
 * Binds a SurveyorMetaDataEntity to a five-column INSERT OR REPLACE for the surveyorMetaDataEntity
 * table. Room compiles createQuery once and calls bind per entity.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorMetaDataEntity

internal class SurveyorMetaDataInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<SurveyorMetaDataEntity>(database) {
    /**
     * nullif(?, 0) stores an id of 0 as NULL, while any other value is kept unchanged, for example
     * id 7 stays 7.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `surveyorMetaDataEntity` (`id`,`orderID`,`userID`,`currentTimeMillis`,`lastSyncedTimeMillis`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: SurveyorMetaDataEntity) {
        // id is non-null, so it is always bound; the zero check happens in SQL, not here.
        statement.bindLong(1, entity.id.toLong())
        if (entity.orderID == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, entity.orderID!!)
        }
        if (entity.userID == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.userID!!.toLong())
        }
        if (entity.currentTimeMillis == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, entity.currentTimeMillis!!)
        }
        if (entity.lastSyncedTimeMillis == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, entity.lastSyncedTimeMillis!!)
        }
    }
}
