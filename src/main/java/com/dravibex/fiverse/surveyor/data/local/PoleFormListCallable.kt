/*
 * Runs a prepared Room query on the DAO's database and maps each row to a PoleFormEntity with
 * fifteen fields. Text and number columns are copied with per-column null checks, while
 * imagesEntityList and remarks hold text that the DAO's RoomDbDataConvertor turns into lists. The
 * cursor and query are released in a finally block, so both are freed after the list is built or
 * when any read or conversion throws.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

class PoleFormListCallable(val dao: SurveyorLocalServiceDao_Impl, val query: RoomSQLiteQuery) : Callable<List<PoleFormEntity>> {
    override fun call(): List<PoleFormEntity> {
        val database: AirtelFtthDbSchema_Impl = dao.database
        // Taken once and shared by both conversions on every row.
        val converter: RoomDbDataConvertor = dao.roomDbDataConvertor
        val cursor: Cursor = query(database, query, false)
        try {
            // All fifteen indexes are looked up by name before the loop; a missing column throws
            // at once, even for an empty result.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val orderIdIndex = getColumnIndexOrThrow(cursor, "orderID")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userID")
            val poleIdIndex = getColumnIndexOrThrow(cursor, "poleID")
            val poleNameIndex = getColumnIndexOrThrow(cursor, "poleName")
            val poleTypeIndex = getColumnIndexOrThrow(cursor, "poleType")
            val poleNumberIndex = getColumnIndexOrThrow(cursor, "poleNumber")
            val latLngIndex = getColumnIndexOrThrow(cursor, "latLng")
            val imagesPathIndex = getColumnIndexOrThrow(cursor, "imagesPath")
            val imagesEntityListIndex = getColumnIndexOrThrow(cursor, "imagesEntityList")
            val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
            val surveyTypeIdIndex = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val createAtTimeMillisIndex = getColumnIndexOrThrow(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = getColumnIndexOrThrow(cursor, "currentTimeMillis")
            val remarksIndex = getColumnIndexOrThrow(cursor, "remarks")
            // Presized to the row count; zero rows yields an empty list.
            val result = ArrayList<PoleFormEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id: Int? = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                val orderId: String? = if (cursor.isNull(orderIdIndex)) null else cursor.getString(orderIdIndex)
                val userId: String? = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                // poleID, poleName, poleType and poleNumber are all read as text, so a pole number
                // stored as 7 reaches the entity as "7".
                val poleId: String? = if (cursor.isNull(poleIdIndex)) null else cursor.getString(poleIdIndex)
                val poleName: String? = if (cursor.isNull(poleNameIndex)) null else cursor.getString(poleNameIndex)
                val poleType: String? = if (cursor.isNull(poleTypeIndex)) null else cursor.getString(poleTypeIndex)
                val poleNumber: String? = if (cursor.isNull(poleNumberIndex)) null else cursor.getString(poleNumberIndex)
                val latLng: String? = if (cursor.isNull(latLngIndex)) null else cursor.getString(latLngIndex)
                // imagesPath is copied as plain text and kept apart from imagesEntityList, which
                // is converted below.
                val imagesPath: String? = if (cursor.isNull(imagesPathIndex)) null else cursor.getString(imagesPathIndex)
                val imagesEntityJson: String? = if (cursor.isNull(imagesEntityListIndex)) null else cursor.getString(imagesEntityListIndex)
                val imagesEntityList = converter.toImagesEntityList(imagesEntityJson)
                val isSynced = cursor.getInt(isSyncedIndex) != 0
                val surveyTypeId: Int? = if (cursor.isNull(surveyTypeIdIndex)) null else cursor.getInt(surveyTypeIdIndex)
                val createAtTimeMillis: Long? = if (cursor.isNull(createAtTimeMillisIndex)) null else cursor.getLong(createAtTimeMillisIndex)
                val currentTimeMillis: Long? = if (cursor.isNull(currentTimeMillisIndex)) null else cursor.getLong(currentTimeMillisIndex)
                // Unlike the manhole reader, there is no plain remarks text here: the remarks
                // column carries the text that stringToRemarksList turns into the list passed as
                // the entity's last argument.
                val remarksJson: String? = if (cursor.isNull(remarksIndex)) null else cursor.getString(remarksIndex)
                val remarks = converter.stringToRemarksList(remarksJson)
                // Positional arguments must keep the PoleFormEntity constructor order, in which
                // isSynced comes before surveyTypeId.
                result.add(PoleFormEntity(id, orderId, userId, poleId, poleName, poleType, poleNumber, latLng, imagesPath, imagesEntityList, isSynced, surveyTypeId, createAtTimeMillis, currentTimeMillis, remarks))
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
