/*
 * Reads every row of a Room query into a list of KmlFileInfoEntity, one entity per row in cursor
 * order. It returns an empty list when no rows match. Each of the four columns is checked with
 * isNull before it is read, so a NULL becomes a null field. The query passed in is spent after one
 * call, because finally releases it.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import com.dravibex.fiverse.feature_polygon.data.local.enities.KmlFileInfoEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

class QueryKmlFileInfoListAlt2Callable(
    private val dao: PolygonDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<List<KmlFileInfoEntity>> {

    override fun call(): List<KmlFileInfoEntity> {
        val cursor = query(dao.__db, statement, false)
        try {
            // Get column indices
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val fileNameIndex = getColumnIndexOrThrow(cursor, "fileName")
            val statusIndex = getColumnIndexOrThrow(cursor, "status")
            val timeStampIndex = getColumnIndexOrThrow(cursor, "timeStamp")

            // cursor.count sizes the list before the loop. With 0 rows the list stays empty and is
            // still returned.
            val entities = ArrayList<KmlFileInfoEntity>(cursor.count)

            while (cursor.moveToNext()) {
                val kmlFileInfoEntity = KmlFileInfoEntity(
                    id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex),
                    fileName = if (cursor.isNull(fileNameIndex)) null else cursor.getString(
                        fileNameIndex
                    ),
                    status = if (cursor.isNull(statusIndex)) null else cursor.getString(statusIndex),
                    timeStamp = if (cursor.isNull(timeStampIndex)) null else cursor.getString(
                        timeStampIndex
                    )
                )
                entities.add(kmlFileInfoEntity)
            }
            return entities
        } finally {
            // Closes the cursor and calls release() even when building a row throws.
            cursor.close()
            statement.release()
        }
    }
}
