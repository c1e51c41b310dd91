/*
 * Supplies Room with a shared, reusable compiled statement that removes every row from the
 * PolygonOrder table.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteAllOrdersStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        return "DELETE FROM PolygonOrder"
    }
}
