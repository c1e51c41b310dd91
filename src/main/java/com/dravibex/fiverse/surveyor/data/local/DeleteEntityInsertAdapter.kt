/*
 * Fills the four placeholders of an INSERT OR REPLACE into delete_entity from a DeleteEntity.
 * Room's EntityInsertionAdapter compiles createQuery once and calls bind for each entity.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.DeleteEntity
import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class DeleteEntityInsertAdapter(__db: RoomDatabase) :
    EntityInsertionAdapter<Any>(__db) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `delete_entity` (`entityID`,`type`,`userID`,`orderID`) VALUES (?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        // Any argument that is not a DeleteEntity fails here with ClassCastException.
        val entity = value as DeleteEntity
        if (entity.entityID == null) {
            statement.bindNull(1)
        } else {
            // entityID goes in without toLong, so it is already a Long, while userID and orderID
            // below are converted first.
            statement.bindLong(1, entity.entityID!!)
        }
        if (entity.type == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.type!!)
        }
        if (entity.userID == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.userID!!.toLong())
        }
        if (entity.orderID == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, entity.orderID!!.toLong())
        }
    }
}
