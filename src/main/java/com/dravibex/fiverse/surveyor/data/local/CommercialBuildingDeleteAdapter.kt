/*
 * Deletes commercial building form rows by id: Room executes the one-placeholder query from
 * createQuery and calls bind to fill that placeholder from each entity it is given.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

internal class CommercialBuildingDeleteAdapter(database: RoomDatabase) :
    EntityDeletionOrUpdateAdapter<CommercialBuildingFormEntity>(database) {
    public override fun createQuery(): String = "DELETE FROM `commercialBuildingEntity` WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: CommercialBuildingFormEntity) {
        val _tmpId: Int? = entity.id
        // Placeholders are numbered from 1. A null id binds SQL NULL, and `id = NULL` never
        // matches in SQL, so such an entity deletes nothing.
        if (_tmpId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpId.toLong())
        }
    }
}
