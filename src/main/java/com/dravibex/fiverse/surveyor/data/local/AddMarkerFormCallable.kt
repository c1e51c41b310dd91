/*
 * Runs a prepared Room query against the DAO's database and turns the first result row into an
 * AddMarkerFormEntity, or null when there is none. The callable owns the query it is given: call
 * opens a cursor, copies one row column by column, then closes the cursor and releases the query
 * whether the mapping succeeded or threw.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Both constructor values are used on every call: dao supplies the database to run against, and
 * query is released at the end of call, after which this instance holds a released query.
 */
class AddMarkerFormCallable(val dao: SurveyorLocalServiceDao_Impl, val query: RoomSQLiteQuery) : Callable<AddMarkerFormEntity?> {
    // Reads only the first row; returns null when the query yields no rows
    override fun call(): AddMarkerFormEntity? {
        val database: AirtelFtthDbSchema_Impl = dao.database
        val cursor: Cursor = query(database, query, false)
        var addMarkerFormEntity: AddMarkerFormEntity? = null
        try {
            // Column positions are resolved by name before the cursor moves to a row, so a missing
            // column throws even when the result is empty; the nine indexes are then reused for
            // each read.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val orderIdIndex = getColumnIndexOrThrow(cursor, "orderID")
            val latLngIndex = getColumnIndexOrThrow(cursor, "latLng")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userID")
            val markerIdIndex = getColumnIndexOrThrow(cursor, "markerID")
            val surveyTypeIdIndex = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
            val createAtTimeMillisIndex = getColumnIndexOrThrow(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = getColumnIndexOrThrow(cursor, "currentTimeMillis")
            if (cursor.moveToFirst()) {
                val id: Int? = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                val orderId: Int? = if (cursor.isNull(orderIdIndex)) null else cursor.getInt(orderIdIndex)
                val latLng: String? = if (cursor.isNull(latLngIndex)) null else cursor.getString(latLngIndex)
                val userId: Int? = if (cursor.isNull(userIdIndex)) null else cursor.getInt(userIdIndex)
                val markerId: String? = if (cursor.isNull(markerIdIndex)) null else cursor.getString(markerIdIndex)
                val surveyTypeId: Int? = if (cursor.isNull(surveyTypeIdIndex)) null else cursor.getInt(surveyTypeIdIndex)
                // No null check here, unlike the other columns, because the entity takes a plain
                // Boolean: any nonzero stored value counts as true, so 1 or 2 gives true and 0
                // gives false.
                val isSynced = cursor.getInt(isSyncedIndex) != 0
                val createAtTimeMillis: Long? = if (cursor.isNull(createAtTimeMillisIndex)) null else cursor.getLong(createAtTimeMillisIndex)
                val currentTimeMillis: Long? = if (cursor.isNull(currentTimeMillisIndex)) null else cursor.getLong(currentTimeMillisIndex)
                addMarkerFormEntity = AddMarkerFormEntity(id, orderId, latLng, userId, markerId, surveyTypeId, isSynced, createAtTimeMillis, currentTimeMillis)
            }
        } finally {
            // Runs on both the normal and the exception path, so the cursor is closed and the
            // query released even if a getter or the entity constructor throws.
            cursor.close()
            query.release()
        }
        return addMarkerFormEntity
    }
}
