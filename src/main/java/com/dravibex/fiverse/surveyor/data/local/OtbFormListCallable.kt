/*
 * Runs a prepared Room query on the DAO's database and maps each row to an OtbFormEntity. Most of
 * the thirteen columns are copied as nullable text or numbers, while remarkList is stored as text
 * and turned into a list by the DAO's RoomDbDataConvertor for each row. The cursor is closed and
 * the query released after the last row or on any exception.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

class OtbFormListCallable(val dao: SurveyorLocalServiceDao_Impl, val query: RoomSQLiteQuery) : Callable<List<OtbFormEntity>> {
    override fun call(): List<OtbFormEntity> {
        val database: AirtelFtthDbSchema_Impl = dao.database
        val cursor: Cursor = query(database, query, false)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val orderIdIndex = getColumnIndexOrThrow(cursor, "orderID")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userID")
            val otbIdIndex = getColumnIndexOrThrow(cursor, "otbID")
            val cableTypeIdIndex = getColumnIndexOrThrow(cursor, "cableTypeId")
            val cableNameIdIndex = getColumnIndexOrThrow(cursor, "cableNameId")
            // homePassCount is read as a string, not a number, so a stored 12 reaches the entity
            // as "12".
            val homePassCountIndex = getColumnIndexOrThrow(cursor, "homePassCount")
            val latLngIndex = getColumnIndexOrThrow(cursor, "latLng")
            val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
            val surveyTypeIdIndex = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val createAtTimeMillisIndex = getColumnIndexOrThrow(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = getColumnIndexOrThrow(cursor, "currentTimeMillis")
            val remarkListIndex = getColumnIndexOrThrow(cursor, "remarkList")
            val result = ArrayList<OtbFormEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id: Int? = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                val orderId: String? = if (cursor.isNull(orderIdIndex)) null else cursor.getString(orderIdIndex)
                val userId: String? = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                val otbId: String? = if (cursor.isNull(otbIdIndex)) null else cursor.getString(otbIdIndex)
                val cableTypeId: String? = if (cursor.isNull(cableTypeIdIndex)) null else cursor.getString(cableTypeIdIndex)
                val cableNameId: String? = if (cursor.isNull(cableNameIdIndex)) null else cursor.getString(cableNameIdIndex)
                val homePassCount: String? = if (cursor.isNull(homePassCountIndex)) null else cursor.getString(homePassCountIndex)
                val latLng: String? = if (cursor.isNull(latLngIndex)) null else cursor.getString(latLngIndex)
                // Read without a null check to fill the entity's non-null flag: 0 gives false, any
                // other stored integer gives true.
                val isSynced = cursor.getInt(isSyncedIndex) != 0
                val surveyTypeId: Int? = if (cursor.isNull(surveyTypeIdIndex)) null else cursor.getInt(surveyTypeIdIndex)
                val createAtTimeMillis: Long? = if (cursor.isNull(createAtTimeMillisIndex)) null else cursor.getLong(createAtTimeMillisIndex)
                val currentTimeMillis: Long? = if (cursor.isNull(currentTimeMillisIndex)) null else cursor.getLong(currentTimeMillisIndex)
                val remarkListJson: String? = if (cursor.isNull(remarkListIndex)) null else cursor.getString(remarkListIndex)
                // The converter is looked up on dao for every row rather than held in a local; the
                // text, or null for a NULL column, is turned into a list there.
                val remarkList = dao.roomDbDataConvertor.stringToRemarksList(remarkListJson)
                // Argument order follows the OtbFormEntity constructor, where isSynced precedes
                // surveyTypeId, unlike the manhole entity; swapping same-typed neighbours such as
                // cableTypeId and cableNameId would still compile but mix up fields.
                result.add(OtbFormEntity(id, orderId, userId, otbId, cableTypeId, cableNameId, homePassCount, latLng, isSynced, surveyTypeId, createAtTimeMillis, currentTimeMillis, remarkList))
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
