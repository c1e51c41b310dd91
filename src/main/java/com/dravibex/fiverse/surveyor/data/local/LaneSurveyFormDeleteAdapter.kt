/*
 * Room deletion adapter that removes a lane survey form row from laneSurveyDetails, matching it by
 * the entity's id bound to the single placeholder.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class LaneSurveyFormDeleteAdapter(
    database: RoomDatabase
) : EntityDeletionOrUpdateAdapter<LaneSurveyFormEntity>(database) {
    override fun createQuery() = "DELETE FROM `laneSurveyDetails` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: LaneSurveyFormEntity) {
        val _tmpId: Int? = entity.id
        // A null id binds NULL, and `id = NULL` is never true in SQL, so nothing is deleted.
        if (_tmpId == null) statement.bindNull(1) else statement.bindLong(1, _tmpId.toLong())
    }
}
