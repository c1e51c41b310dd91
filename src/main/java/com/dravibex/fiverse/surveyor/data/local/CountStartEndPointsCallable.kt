/*
 * Maps column 0 of the first result row to an Int. It yields null if the query returns no rows or
 * that value is NULL. Because roomQuery is released in finally, an instance cannot be reused.
 */
package com.dravibex.fiverse.surveyor.data.local

import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

internal class CountStartEndPointsCallable(
    private val daoImpl: SurveyorLocalServiceDao_Impl,
    private val roomQuery: RoomSQLiteQuery
):Callable<Int?> {
    override fun call(): Int? {
        val cursor = query(daoImpl.__db, roomQuery, false)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) {
                cursor.getInt(0)
            } else {
                null
            }
        } finally {
            cursor.close()
            roomQuery.release()
        }
    }
}
