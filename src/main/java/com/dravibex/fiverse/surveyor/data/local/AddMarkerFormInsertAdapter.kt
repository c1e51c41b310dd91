/*
 * Maps an AddMarkerFormEntity onto the nine placeholders of an INSERT OR REPLACE into
 * addMarkerEntity. Room's EntityInsertionAdapter compiles createQuery once and calls bind for each
 * entity, and each bind index matches the column's place in the list.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class AddMarkerFormInsertAdapter(__db: RoomDatabase) :
    EntityInsertionAdapter<Any>(__db) {
    /**
     * OR REPLACE means a row that clashes on a unique or primary key is deleted and the new one
     * written, so a colliding insert overwrites instead of failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `addMarkerEntity` (`id`,`orderID`,`latLng`,`userID`,`markerID`,`surveyTypeId`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        // The adapter is declared over Any, so passing any other type throws ClassCastException
        // here.
        val entity = value as AddMarkerFormEntity
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id!!.toLong())
        }
        if (entity.orderID == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, entity.orderID!!.toLong())
        }
        if (entity.latLng == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.latLng!!)
        }
        if (entity.userID == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, entity.userID!!.toLong())
        }
        if (entity.markerID == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.markerID!!)
        }
        if (entity.surveyTypeId == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, entity.surveyTypeId!!.toLong())
        }
        // isSynced has no null branch: true binds 1 and false binds 0.
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        if (entity.createAtTimeMillis == null) {
            statement.bindNull(8)
        } else {
            // The two time columns are passed without toLong, so they are already Long, unlike the
            // converted id columns above.
            statement.bindLong(8, entity.createAtTimeMillis!!)
        }
        if (entity.currentTimeMillis == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, entity.currentTimeMillis!!)
        }
    }
}
