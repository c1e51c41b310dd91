package com.dravibex.fiverse.feature_polygon.data.local

import m2.RoomDatabase
import m2.SharedSQLiteStatement

/**
 * This statement has no WHERE clause, so it removes every row of `PolygonOrder`.
 */
internal class DeleteAllOrdersStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        return "DELETE FROM PolygonOrder"
    }
}
