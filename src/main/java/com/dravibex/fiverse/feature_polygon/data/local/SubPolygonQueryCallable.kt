/*
 * Runs a prepared Room query against the DAO's database and maps every returned row into a
 * SubPolygonEntity, returning them as a list. Column positions are looked up by name once before
 * the loop, so the query must select all seven sub_polygon columns or getColumnIndexOrThrow
 * throws. The cursor is closed and the query statement released in finally, whether mapping
 * succeeds or throws.
 */
package com.dravibex.fiverse.feature_polygon.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_polygon.data.local.enities.SubPolygonEntity
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

internal class SubPolygonQueryCallable(
    val dao: PolygonDao_Impl,
    val statement: RoomSQLiteQuery,
) : Callable<List<SubPolygonEntity>> {

    override fun call(): List<SubPolygonEntity>? {
        val databaseImpl: AirtelFtthDbSchema_Impl = dao.database
        // The false argument is Room's maybeCopy flag, so the rows are read straight from this
        // cursor rather than from an in-memory copy.
        val cursor: Cursor = query(databaseImpl, statement, false)
        
        try {
            val columnIndex1 = getColumnIndexOrThrow(cursor, "id")
            val columnIndex2 = getColumnIndexOrThrow(cursor, "subPolygonID")
            val columnIndex3 = getColumnIndexOrThrow(cursor, "orderID")
            val columnIndex4 = getColumnIndexOrThrow(cursor, "name")
            val columnIndex5 = getColumnIndexOrThrow(cursor, "remarks")
            val columnIndex6 = getColumnIndexOrThrow(cursor, "isSynced")
            val columnIndex7 = getColumnIndexOrThrow(cursor, "isDeleted")
            
            // Sizing the list by cursor.count avoids regrowth; a query with no rows yields an
            // empty list, not null.
            val entityList = ArrayList<SubPolygonEntity>(cursor.count)
            
            while (cursor.moveToNext()) {
                val id = if (cursor.isNull(columnIndex1)) null else cursor.getInt(columnIndex1)
                val subPolygonID = if (cursor.isNull(columnIndex2)) null else cursor.getLong(columnIndex2)
                val orderID = if (cursor.isNull(columnIndex3)) null else cursor.getString(columnIndex3)
                val name = if (cursor.isNull(columnIndex4)) null else cursor.getString(columnIndex4)
                val remarks = if (cursor.isNull(columnIndex5)) null else cursor.getString(columnIndex5)
                // The flag columns have no null check; getInt reads a NULL as 0, which becomes
                // false.
                val isSynced = cursor.getInt(columnIndex6) != 0
                val isDeleted = cursor.getInt(columnIndex7) != 0
                
                entityList.add(SubPolygonEntity(id = id, subPolygonID = subPolygonID, orderID = orderID, name = name, remarks = remarks, isSynced = isSynced, isDeleted = isDeleted))
            }
            return entityList
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
