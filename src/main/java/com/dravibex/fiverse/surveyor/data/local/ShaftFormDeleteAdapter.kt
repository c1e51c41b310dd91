/*
 * Supplies Room with a DELETE statement for `shaftEntity` and binds one entity's id into its
 * single placeholder, so each run removes the rows whose `id` equals that value.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.ShaftFormEntity
import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Deletion adapter for ShaftFormEntity rows, matched by id.
 */
class ShaftFormDeleteAdapter(
    __db: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Any>(__db) {
    override fun createQuery(): String = "DELETE FROM `shaftEntity` WHERE `id` = ?"

    /**
     * A null id is bound as SQL NULL, and `id` = NULL is never true in SQL, so such an entity
     * deletes nothing. A value that is not a ShaftFormEntity makes the cast throw
     * ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        val entity = value as ShaftFormEntity
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpId)
        }
    }
}
