/*
 * Binds an OrderEntity onto a positional UPDATE of the PolygonOrder table keyed by id, for Room's
 * EntityDeletionOrUpdateAdapter, which compiles createQuery's SQL and calls bind per entity.
 * Placeholders 1–11 follow the SET column order and 12 repeats id for the WHERE clause, so adding
 * or moving a column means changing the query and every later index together. Nullable text and id
 * fields bind NULL when absent, while the two non-null fields are written as integers.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.OrderEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class OrderEntityUpdateAdapter(
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<OrderEntity>(database) {

    /**
     * OR ABORT undoes this statement's changes if a constraint is violated.
     */
    override fun createQuery(): String {
        return "UPDATE OR ABORT `PolygonOrder` SET `id` = ?," +
                "`orderId` = ?," +
                "`uniqueId` = ?," +
                "`polygonName` = ?," +
                "`kmlFilePath` = ?," +
                "`imgUrl` = ?," +
                "`isSynced` = ?," +
                "`subPolygonCount` = ?," +
                "`circleName` = ?," +
                "`statusName` = ?," +
                "`createdDate` = ? WHERE `id` = ?"
    }

    override fun bind(statementImpl: SupportSQLiteStatement, orderEntity: OrderEntity) {
        val statement: SupportSQLiteStatement = statementImpl
        val id = orderEntity.id
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, id.toLong())
        }

        val orderId = orderEntity.orderId
        if (orderId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, orderId)
        }

        val uniqueId = orderEntity.uniqueId
        if (uniqueId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, uniqueId)
        }

        val polygonName = orderEntity.polygonName
        if (polygonName == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, polygonName)
        }

        val kmlFilePath = orderEntity.kmlFilePath
        if (kmlFilePath == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, kmlFilePath)
        }

        val imgUrl = orderEntity.imgUrl
        if (imgUrl == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, imgUrl)
        }

        // SQLite has no boolean type, so isSynced is stored as 1 for true and 0 for false.
        statement.bindLong(7, (if (orderEntity.isSynced) 1 else 0).toLong())
        // subPolygonCount has no null branch and is widened to Long, since SupportSQLiteStatement
        // binds integers only as Long.
        statement.bindLong(8, orderEntity.subPolygonCount.toLong())
        
        val circleName = orderEntity.circleName
        if (circleName == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, circleName)
        }

        val statusName = orderEntity.statusName
        if (statusName == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, statusName)
        }

        val createdDate = orderEntity.createdDate
        if (createdDate == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, createdDate)
        }

        // WHERE `id` = ?
        val idValue = orderEntity.id
        // A null id binds NULL here, and WHERE id = NULL is never true, so such an update changes
        // no row.
        if (idValue == null) {
            statement.bindNull(12)
        }else {
            statement.bindLong(12, idValue.toLong())
        }
    }
}
