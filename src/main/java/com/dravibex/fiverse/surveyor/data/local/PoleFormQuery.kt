/*
 * Runs a Room query on the DAO's database and maps each row to a PoleFormEntity in cursor order.
 * All column indexes are resolved by name first, and each row is then read once. imagesEntityList
 * and remarks go through the DAO's converter, and the remaining columns are read directly with
 * isNull checks. Cursor closing and query release sit in finally.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * call() releases the query in finally, so each instance is meant for a single call.
 */
internal class PoleFormQuery(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<List<PoleFormEntity>> {

    override fun call(): List<PoleFormEntity> {
        val converter = dao.converter
        val component = dao.database
        // maybeCopy is false, so rows are read from the cursor Room returns rather than from a
        // copy held in memory.
        val cursor: Cursor = query(
            component,
            query,
            false
        )
        return try {
            // Every lookup throws if the result lacks that column, so a query missing any of these
            // fails before the first row is read.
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
            // Pre-sized to the row count; a query matching nothing returns an empty list.
            val arrayList = ArrayList<PoleFormEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id: Int? = if (!cursor.isNull(idIndex)) cursor.getInt(idIndex) else null
                // orderID and userID are read as strings, as in the FAT and ODF queries, not as
                // Int as in the building queries.
                val orderId = if (cursor.isNull(orderIdIndex)) null else cursor.getString(orderIdIndex)
                val userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                val poleId = if (cursor.isNull(poleIdIndex)) null else cursor.getString(poleIdIndex)
                val poleName = if (cursor.isNull(poleNameIndex)) null else cursor.getString(poleNameIndex)
                val poleType = if (cursor.isNull(poleTypeIndex)) null else cursor.getString(poleTypeIndex)
                val poleNumber = if (cursor.isNull(poleNumberIndex)) null else cursor.getString(poleNumberIndex)
                val latLng = if (cursor.isNull(latLngIndex)) null else cursor.getString(latLngIndex)
                val imagesPath = if (cursor.isNull(imagesPathIndex)) null else cursor.getString(imagesPathIndex)
                // The raw text, or null for a NULL column, is turned into the image list by
                // converter.toImagesEntityList.
                val imagesEntityList =
                    converter.toImagesEntityList(if (cursor.isNull(imagesEntityListIndex)) null else cursor.getString(imagesEntityListIndex))
                // isSynced is read without an isNull check into a non-null Boolean, where any
                // nonzero value gives true.
                val isSynced = cursor.getInt(isSyncedIndex) != 0
                val surveyTypeId: Int? = if (!cursor.isNull(surveyTypeIdIndex)) cursor.getInt(surveyTypeIdIndex) else null
                val createAtTimeMillis: Long? = if (!cursor.isNull(createAtTimeMillisIndex)) cursor.getLong(createAtTimeMillisIndex) else null
                val currentTimeMillis: Long? = if (!cursor.isNull(currentTimeMillisIndex)) cursor.getLong(currentTimeMillisIndex) else null
                // The remarks column is text that converter.stringToRemarksList rebuilds into the
                // entity's remarks value; null is passed on for a NULL column.
                val remarks = converter.stringToRemarksList(
                    if (!cursor.isNull(
                            remarksIndex
                        )
                    ) cursor.getString(remarksIndex) else null
                )
                // Arguments are positional and must follow PoleFormEntity's constructor order; no
                // field is asserted with !!, so NULL columns become null fields.
                arrayList.add(
                    PoleFormEntity(
                        id,
                        orderId,
                        userId,
                        poleId,
                        poleName,
                        poleType,
                        poleNumber,
                        latLng,
                        imagesPath,
                        imagesEntityList,
                        isSynced,
                        surveyTypeId,
                        createAtTimeMillis,
                        currentTimeMillis,
                        remarks
                    )
                )
            }
            arrayList
        } finally {
            // close runs before query.release(), whether the loop finished or threw.
            cursor.close()
            query.release()
        }
    }
}
