/*
 * Tells Room how to write one OrderEntity into the PolygonOrder table. createQuery supplies an
 * insert with eleven placeholders, and bind fills them from the entity's fields in the same column
 * order. Because the query uses INSERT OR REPLACE, a row that clashes with an existing key
 * replaces the old row instead of failing.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity
import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class OrderEntityInsertionAdapter (db: RoomDatabase) : EntityInsertionAdapter<OrderEntity>(db) {

    /**
     * The order of this column list fixes the slot numbers used in bind. A new column needs a
     * placeholder here and a bind call at the matching slot.
     */
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `PolygonOrder` (`id`,`orderId`,`uniqueId`,`polygonName`,`kmlFilePath`,`imgUrl`,`isSynced`,`subPolygonCount`,`circleName`,`statusName`,`createdDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }

    // Binds the order's columns in the order of the insert query.
    override fun bind(statement: SupportSQLiteStatement, entity: OrderEntity) {
        // Each nullable field binds NULL when it is absent, so an unset value is stored as SQL
        // NULL.
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            // Slot numbers 1 to 11 must follow the column order in createQuery().
            statement.bindLong(1, entity.id.toLong())
        }

        if (entity.orderId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.orderId)
        }

        if (entity.uniqueId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.uniqueId)
        }

        if (entity.polygonName == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.polygonName)
        }

        if (entity.kmlFilePath == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.kmlFilePath)
        }

        if (entity.imgUrl == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.imgUrl)
        }

        // isSynced becomes 1 or 0. On the next line subPolygonCount is widened to Long because
        // bindLong takes only longs.
        statement.bindLong(7, if (entity.isSynced) 1L else 0L)

        statement.bindLong(8, entity.subPolygonCount.toLong())

        if (entity.circleName == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, entity.circleName)
        }

        if (entity.statusName == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, entity.statusName)
        }

        if (entity.createdDate == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, entity.createdDate)
        }
    }
}
