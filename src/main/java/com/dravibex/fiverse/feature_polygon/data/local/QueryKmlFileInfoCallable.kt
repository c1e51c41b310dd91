/*
 * Reads the first row of a Room query into a KmlFileInfoEntity, or returns null when there is no
 * row. The cursor is closed and the query is released on every exit.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.KmlFileInfoEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

class QueryKmlFileInfoCallable(
    private val dao: PolygonDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<KmlFileInfoEntity?> {

    override fun call(): KmlFileInfoEntity? {
        val cursor = query(dao.__db, statement, false)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val fileNameIndex = getColumnIndexOrThrow(cursor, "fileName")
            val statusIndex = getColumnIndexOrThrow(cursor, "status")
            val timeStampIndex = getColumnIndexOrThrow(cursor, "timeStamp")

            // Only id gets an isNull check. fileName, status and timeStamp come straight from
            // getString, which returns null for a NULL value on Android SQLite cursors.
            return if (cursor.moveToFirst()) {
                KmlFileInfoEntity(
                    id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex),
                    fileName = cursor.getString(
                        fileNameIndex
                    ),
                    status = cursor.getString(statusIndex),
                    timeStamp = cursor.getString(
                        timeStampIndex
                    )
                )
            } else {
                // An empty result reaches this branch without building any entity.
                null
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
