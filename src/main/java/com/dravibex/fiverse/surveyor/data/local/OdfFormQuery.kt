/*
 * Runs a Room query on the DAO's database and maps every result row to an OdfFormEntity, in cursor
 * order. Indexes for each column are found by name up front, and the loop then reads each row
 * once. imagesEntityList and remarkList are passed through the DAO's converter, while the other
 * columns are read directly with null checks. The cursor is closed and the query released in
 * finally.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.OdfFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * call() releases the query in finally, so each instance is meant for a single call.
 */
internal class OdfFormQuery(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<List<OdfFormEntity>> {

    override fun call(): List<OdfFormEntity> {
        val converter = dao.converter
        val component = dao.database
        val cursor: Cursor = query(
            component,
            query,
            false
        )
        // try is used as an expression: the list built inside becomes the return value once
        // finally has closed the cursor and released the query.
        return try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val orderIdIndex = getColumnIndexOrThrow(cursor, "orderID")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userID")
            val odfIdIndex = getColumnIndexOrThrow(cursor, "odfID")
            val cableTypeIndex = getColumnIndexOrThrow(cursor, "cableType")
            // Two remark columns are read. remarks is kept as plain text, while remarkList is a
            // separate column decoded by converter.stringToRemarksList.
            val remarksIndex = getColumnIndexOrThrow(cursor, "remarks")
            val latLngIndex = getColumnIndexOrThrow(cursor, "latLng")
            val imagesPathIndex = getColumnIndexOrThrow(cursor, "imagesPath")
            val imagesEntityListIndex = getColumnIndexOrThrow(cursor, "imagesEntityList")
            val surveyTypeIdIndex = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
            val createAtTimeMillisIndex = getColumnIndexOrThrow(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = getColumnIndexOrThrow(cursor, "currentTimeMillis")
            val remarkListIndex = getColumnIndexOrThrow(cursor, "remarkList")
            // Sized to the row count, so an empty result yields an empty list.
            val arrayList = ArrayList<OdfFormEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id: Int? = if (!cursor.isNull(idIndex)) cursor.getInt(idIndex) else null
                val orderId = if (cursor.isNull(orderIdIndex)) null else cursor.getString(orderIdIndex)
                val userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                val odfId = if (cursor.isNull(odfIdIndex)) null else cursor.getString(odfIdIndex)
                val cableType = if (cursor.isNull(cableTypeIndex)) null else cursor.getString(cableTypeIndex)
                val remarks = if (cursor.isNull(remarksIndex)) null else cursor.getString(remarksIndex)
                val latLng = if (cursor.isNull(latLngIndex)) null else cursor.getString(latLngIndex)
                val imagesPath = if (cursor.isNull(imagesPathIndex)) null else cursor.getString(imagesPathIndex)
                // The raw text, or null for a NULL column, goes to converter.toImagesEntityList to
                // build the image list.
                val imagesEntityList =
                    converter.toImagesEntityList(if (cursor.isNull(imagesEntityListIndex)) null else cursor.getString(imagesEntityListIndex))
                val surveyTypeId: Int? = if (!cursor.isNull(surveyTypeIdIndex)) cursor.getInt(surveyTypeIdIndex) else null
                // isSynced has no isNull check and maps to a non-null Boolean, where any nonzero
                // value means true.
                val isSynced = cursor.getInt(isSyncedIndex) != 0
                val createAtTimeMillis: Long? = if (!cursor.isNull(createAtTimeMillisIndex)) cursor.getLong(createAtTimeMillisIndex) else null
                val currentTimeMillis: Long? = if (!cursor.isNull(currentTimeMillisIndex)) cursor.getLong(currentTimeMillisIndex) else null
                val remarkList = converter.stringToRemarksList(
                    if (!cursor.isNull(
                            remarkListIndex
                        )
                    ) cursor.getString(remarkListIndex) else null
                )
                // Arguments are positional and must match OdfFormEntity's constructor order;
                // nullable fields are passed as read, so a NULL column gives a null field, not an
                // exception.
                arrayList.add(
                    OdfFormEntity(
                        id,
                        orderId,
                        userId,
                        odfId,
                        cableType,
                        remarks,
                        latLng,
                        imagesPath,
                        imagesEntityList,
                        surveyTypeId,
                        isSynced,
                        createAtTimeMillis,
                        currentTimeMillis,
                        remarkList
                    )
                )
            }
            arrayList
        } finally {
            // The cursor is closed and query.release() is called even when a row throws.
            cursor.close()
            query.release()
        }
    }
}
