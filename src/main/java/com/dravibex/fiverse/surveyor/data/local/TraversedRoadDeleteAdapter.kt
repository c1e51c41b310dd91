/*
 * Deletes surveyor traversed-road rows by id: Room runs the one-placeholder delete query and calls
 * bind for each entity it is given.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

internal class TraversedRoadDeleteAdapter(database: RoomDatabase) :
    EntityDeletionOrUpdateAdapter<SurveyorTraversedRoadEntity>(database) {
    public override fun createQuery(): String = "DELETE FROM `surveyorTraversedRoadEntity` WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: SurveyorTraversedRoadEntity) {
        // The id here is non-null and is widened with toLong(), so there is no null branch;
        // placeholder 1 always receives a number.
        statement.bindLong(1, entity.id.toLong())
    }
}
