package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.AddMarkerFormEntity
import m2.RoomSQLiteQuery
import java.util.concurrent.Callable
import t0.CursorUtil
import app.map.callback.DBUtil

/**
 * Single-row counterpart of AddMarkerFormListCallable. It maps the columns the same way but stops
 * after the first row.
 */
class AddMarkerFormCallable(val dao: SurveyorLocalServiceDao_Impl, val query: RoomSQLiteQuery) : Callable<AddMarkerFormEntity?> {
    // Reads only the first row; returns null when the query yields no rows
    override fun call(): AddMarkerFormEntity? {
        val database: AirtelFtthDbSchema_Impl = dao.database
        val cursor: Cursor = DBUtil.query(database, query, false)
        // Declared outside the try so the value is still available after the finally block. It
        // stays null when the query returns no row.
        var addMarkerFormEntity: AddMarkerFormEntity? = null
        try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderID")
            val latLngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latLng")
            val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userID")
            val markerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "markerID")
            val surveyTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "surveyTypeId")
            val isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced")
            val createAtTimeMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentTimeMillis")
            // moveToFirst is false for an empty result. Rows after the first are ignored, so the
            // query's ordering decides which row is returned.
            if (cursor.moveToFirst()) {
                val id: Int? = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                // orderID and userID are Int columns for this entity, unlike the String IDs of the
                // other form tables.
                val orderId: Int? = if (cursor.isNull(orderIdIndex)) null else cursor.getInt(orderIdIndex)
                val latLng: String? = if (cursor.isNull(latLngIndex)) null else cursor.getString(latLngIndex)
                val userId: Int? = if (cursor.isNull(userIdIndex)) null else cursor.getInt(userIdIndex)
                val markerId: String? = if (cursor.isNull(markerIdIndex)) null else cursor.getString(markerIdIndex)
                val surveyTypeId: Int? = if (cursor.isNull(surveyTypeIdIndex)) null else cursor.getInt(surveyTypeIdIndex)
                val isSynced = cursor.getInt(isSyncedIndex) != 0
                val createAtTimeMillis: Long? = if (cursor.isNull(createAtTimeMillisIndex)) null else cursor.getLong(createAtTimeMillisIndex)
                val currentTimeMillis: Long? = if (cursor.isNull(currentTimeMillisIndex)) null else cursor.getLong(currentTimeMillisIndex)
                addMarkerFormEntity = AddMarkerFormEntity(id, orderId, latLng, userId, markerId, surveyTypeId, isSynced, createAtTimeMillis, currentTimeMillis)
            }
        } finally {
            // The cursor is closed and the query released before returning, whether or not a row
            // was read.
            cursor.close()
            query.release()
        }
        return addMarkerFormEntity
    }
}
