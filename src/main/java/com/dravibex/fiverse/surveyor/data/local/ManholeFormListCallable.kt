/*
 * Runs a prepared Room query on the DAO's database and maps each row to a ManholeFormEntity. Plain
 * columns are copied with a null check each, while the two JSON text columns, imagesEntityList and
 * remarkList, pass through the DAO's RoomDbDataConvertor to become lists. The cursor is closed and
 * the query released after the loop or on any exception, including one thrown by a converter.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

class ManholeFormListCallable(val dao: SurveyorLocalServiceDao_Impl, val query: RoomSQLiteQuery) : Callable<List<ManholeFormEntity>> {
    override fun call(): List<ManholeFormEntity> {
        val database: AirtelFtthDbSchema_Impl = dao.database
        // Fetched once before the loop and reused for both JSON conversions on every row.
        val converter: RoomDbDataConvertor = dao.roomDbDataConvertor
        val cursor: Cursor = query(database, query, false)
        try {
            // Thirteen columns are resolved up front; any missing name throws before a row is
            // read.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val orderIdIndex = getColumnIndexOrThrow(cursor, "orderID")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userID")
            val manholeIdIndex = getColumnIndexOrThrow(cursor, "manholeID")
            val remarksIndex = getColumnIndexOrThrow(cursor, "remarks")
            val latLngIndex = getColumnIndexOrThrow(cursor, "latLng")
            val imagesPathIndex = getColumnIndexOrThrow(cursor, "imagesPath")
            val imagesEntityListIndex = getColumnIndexOrThrow(cursor, "imagesEntityList")
            val surveyTypeIdIndex = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
            val createAtTimeMillisIndex = getColumnIndexOrThrow(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = getColumnIndexOrThrow(cursor, "currentTimeMillis")
            val remarkListIndex = getColumnIndexOrThrow(cursor, "remarkList")
            val result = ArrayList<ManholeFormEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id: Int? = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                // orderID and userID are read as text here, whereas the marker form readers read
                // the same column names as integers; each type follows its entity's constructor.
                val orderId: String? = if (cursor.isNull(orderIdIndex)) null else cursor.getString(orderIdIndex)
                val userId: String? = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                val manholeId: String? = if (cursor.isNull(manholeIdIndex)) null else cursor.getString(manholeIdIndex)
                val remarks: String? = if (cursor.isNull(remarksIndex)) null else cursor.getString(remarksIndex)
                val latLng: String? = if (cursor.isNull(latLngIndex)) null else cursor.getString(latLngIndex)
                val imagesPath: String? = if (cursor.isNull(imagesPathIndex)) null else cursor.getString(imagesPathIndex)
                val imagesEntityJson: String? = if (cursor.isNull(imagesEntityListIndex)) null else cursor.getString(imagesEntityListIndex)
                // The raw text, or null for a NULL column, goes straight to the converter, so how
                // an absent or malformed value becomes a list is decided there.
                val imagesEntityList = converter.toImagesEntityList(imagesEntityJson)
                val surveyTypeId: Int? = if (cursor.isNull(surveyTypeIdIndex)) null else cursor.getInt(surveyTypeIdIndex)
                val isSynced = cursor.getInt(isSyncedIndex) != 0
                val createAtTimeMillis: Long? = if (cursor.isNull(createAtTimeMillisIndex)) null else cursor.getLong(createAtTimeMillisIndex)
                val currentTimeMillis: Long? = if (cursor.isNull(currentTimeMillisIndex)) null else cursor.getLong(currentTimeMillisIndex)
                val remarkListJson: String? = if (cursor.isNull(remarkListIndex)) null else cursor.getString(remarkListIndex)
                val remarkList = converter.stringToRemarksList(remarkListJson)
                // Arguments are positional and must stay in the ManholeFormEntity constructor's
                // order; the plain remarks text and the converted remarkList are separate fields.
                result.add(ManholeFormEntity(id, orderId, userId, manholeId, remarks, latLng, imagesPath, imagesEntityList, surveyTypeId, isSynced, createAtTimeMillis, currentTimeMillis, remarkList))
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
