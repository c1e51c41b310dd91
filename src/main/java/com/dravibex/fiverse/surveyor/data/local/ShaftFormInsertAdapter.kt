/*
 * Saves ShaftFormEntity rows into the `shaftEntity` table through Room's insertion adapter.
 * createQuery supplies one INSERT OR REPLACE statement with eleven placeholders, and bind fills
 * those placeholders from one entity each time the adapter inserts it. Because of OR REPLACE, an
 * entity whose key clashes with an existing row replaces that row instead of failing the insert.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.dravibex.fiverse.surveyor.data.local.entities.ShaftFormEntity

internal class ShaftFormInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<ShaftFormEntity>(database) {
    /**
     * The column order here fixes the parameter positions used in bind: position 1 is `id` and
     * position 11 is `currentTimeMillis`. Adding or moving a column means renumbering every bind
     * call after it.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `shaftEntity` (`id`,`shaftId`,`fatCount`,`fatVSConnectableFlatsCount`,`fatPlacementID`,`buildingID`,`towerID`,`userID`,`orderID`,`surveyTypeId`,`currentTimeMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: ShaftFormEntity): Unit {
        // Each nullable property is bound as SQL NULL when absent. Int values are widened with
        // toLong, so a fatCount of 4 is bound as 4L.
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id)
        }
        if (entity.shaftId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.shaftId)
        }
        if (entity.fatCount == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.fatCount.toLong())
        }
        if (entity.fatVSConnectableFlatsCount == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, entity.fatVSConnectableFlatsCount.toLong())
        }
        if (entity.fatPlacementID == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, entity.fatPlacementID.toLong())
        }
        if (entity.buildingID == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, entity.buildingID.toLong())
        }
        if (entity.towerID == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, entity.towerID.toLong())
        }
        if (entity.userID == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, entity.userID.toLong())
        }
        if (entity.orderID == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, entity.orderID)
        }
        // surveyTypeId is the only property bound without a null check, so this column gets a
        // value on every insert.
        statement.bindLong(10, entity.surveyTypeId.toLong())
        if (entity.currentTimeMillis == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, entity.currentTimeMillis)
        }
    }
}
