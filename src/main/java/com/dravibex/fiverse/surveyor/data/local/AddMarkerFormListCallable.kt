/*
 * Runs a prepared Room query on the DAO's database and maps every result row, in cursor order, to
 * an AddMarkerFormEntity, using the same column-to-field mapping as the single-row reader. An
 * empty result gives an empty list rather than null, and the cursor is closed and the query
 * released once the list is built or an error escapes.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

class AddMarkerFormListCallable(val dao: SurveyorLocalServiceDao_Impl, val query: RoomSQLiteQuery) : Callable<List<AddMarkerFormEntity>> {
    override fun call(): List<AddMarkerFormEntity> {
        val database: AirtelFtthDbSchema_Impl = dao.database
        val cursor: Cursor = query(database, query, false)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val orderIdIndex = getColumnIndexOrThrow(cursor, "orderID")
            val latLngIndex = getColumnIndexOrThrow(cursor, "latLng")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userID")
            val markerIdIndex = getColumnIndexOrThrow(cursor, "markerID")
            val surveyTypeIdIndex = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
            val createAtTimeMillisIndex = getColumnIndexOrThrow(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = getColumnIndexOrThrow(cursor, "currentTimeMillis")
            // Capacity is preset to the row count, so adding every row needs no regrowth; with
            // zero rows the list is returned empty.
            val result = ArrayList<AddMarkerFormEntity>(cursor.count)
            // A fresh cursor sits before the first row, so moveToNext lands on row 0 first and
            // visits each row exactly once.
            while (cursor.moveToNext()) {
                val id: Int? = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                val orderId: Int? = if (cursor.isNull(orderIdIndex)) null else cursor.getInt(orderIdIndex)
                val latLng: String? = if (cursor.isNull(latLngIndex)) null else cursor.getString(latLngIndex)
                val userId: Int? = if (cursor.isNull(userIdIndex)) null else cursor.getInt(userIdIndex)
                val markerId: String? = if (cursor.isNull(markerIdIndex)) null else cursor.getString(markerIdIndex)
                val surveyTypeId: Int? = if (cursor.isNull(surveyTypeIdIndex)) null else cursor.getInt(surveyTypeIdIndex)
                val isSynced = cursor.getInt(isSyncedIndex) != 0
                val createAtTimeMillis: Long? = if (cursor.isNull(createAtTimeMillisIndex)) null else cursor.getLong(createAtTimeMillisIndex)
                val currentTimeMillis: Long? = if (cursor.isNull(currentTimeMillisIndex)) null else cursor.getLong(currentTimeMillisIndex)
                result.add(AddMarkerFormEntity(id, orderId, latLng, userId, markerId, surveyTypeId, isSynced, createAtTimeMillis, currentTimeMillis))
            }
            // The list is complete before the finally block runs, and it holds copied values, so
            // callers get results that no longer depend on the closed cursor.
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
