/*
 * Binds a SubPolygonEntity onto a positional UPDATE of the sub_polygon table keyed by id, which
 * Room's EntityDeletionOrUpdateAdapter compiles from createQuery and fills through bind for each
 * entity. Indexes 1–7 follow the SET order and index 8 repeats id for the WHERE clause.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class SubPolygonEntityUpdateAdapter(
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<SubPolygonEntity>(database) {

    override fun createQuery(): String {
        return "UPDATE OR ABORT `sub_polygon` SET `id` = ?,`subPolygonID` = ?,`orderID` = ?,`name` = ?,`remarks` = ?,`isSynced` = ?,`isDeleted` = ? WHERE `id` = ?"
    }

    override fun bind(statementImpl: SupportSQLiteStatement, subPolygonEntity: SubPolygonEntity) {
        val statement: SupportSQLiteStatement = statementImpl
        val id = subPolygonEntity.id
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, id.toLong())
        }

        val subPolygonID = subPolygonEntity.subPolygonID
        if (subPolygonID == null) {
            statement.bindNull(2)
        } else {
            // subPolygonID is already a Long, so it binds without conversion, unlike id, which is
            // an Int widened with toLong.
            statement.bindLong(2, subPolygonID)
        }

        val orderID = subPolygonEntity.orderID
        if (orderID == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, orderID)
        }

        val name = subPolygonEntity.name
        if (name == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, name)
        }

        val remarks = subPolygonEntity.remarks
        if (remarks == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, remarks)
        }

        // Both flags are stored as 1 or 0; SubPolygonQueryCallable reads them back as true for any
        // non-zero value.
        statement.bindLong(6, (if (subPolygonEntity.isSynced) 1 else 0).toLong())
        statement.bindLong(7, (if (subPolygonEntity.isDeleted) 1 else 0).toLong())

        // WHERE `id` = ?
        val idValue = subPolygonEntity.id
        // A null id leaves the WHERE clause matching no row.
        if (idValue == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, idValue.toLong())
        }
    }
}
