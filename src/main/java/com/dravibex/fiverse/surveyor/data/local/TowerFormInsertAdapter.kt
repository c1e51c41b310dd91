/*
 * Saves TowerFormEntity rows into the `towerEntity` table through Room's insertion adapter.
 * createQuery gives one INSERT OR REPLACE statement with nine placeholders, and bind fills them
 * from one entity per insert. A row whose key clashes with an existing one replaces it.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.dravibex.fiverse.surveyor.data.local.entities.TowerFormEntity

internal class TowerFormInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<TowerFormEntity>(database) {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `towerEntity` (`id`,`towerId`,`shaftCount`,`buildingID`,`userID`,`orderID`,`isExpanded`,`surveyTypeId`,`currentTimeMillis`) VALUES (?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: TowerFormEntity): Unit {
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id)
        }
        // towerId, userID and surveyTypeId are bound without null checks. The other properties
        // become SQL NULL when absent.
        statement.bindLong(2, entity.towerId.toLong())
        if (entity.shaftCount == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.shaftCount.toLong())
        }
        if (entity.buildingID == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, entity.buildingID.toLong())
        }
        statement.bindLong(5, entity.userID.toLong())
        if (entity.orderID == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.orderID)
        }
        // isExpanded is stored as an integer. true becomes 1, false becomes 0, and null stays
        // NULL. For example, isExpanded = false binds 0L at position 7.
        val _tmp: Int? = entity.isExpanded?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmp.toLong())
        }
        statement.bindLong(8, entity.surveyTypeId.toLong())
        if (entity.currentTimeMillis == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, entity.currentTimeMillis)
        }
    }
}
