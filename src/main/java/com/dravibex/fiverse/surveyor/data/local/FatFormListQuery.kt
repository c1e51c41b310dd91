/*
 * Runs a Room query on the DAO's database and maps each result row to a FatFormEntity, keeping
 * cursor order. Column indexes are resolved by name before the loop, and each row is read in one
 * pass. The linkedMarker column goes through converter.jsonToList, remarks through
 * converter.stringToRemarksList, and the rest are read directly with null checks. The finally
 * block closes the cursor and releases the query on both normal and failing exits.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Reads every row of the result into a FatFormEntity. Because query.release() runs at the end of call(),
 * each instance is meant for a single call.
 */
internal class FatFormListQuery(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<List<FatFormEntity>> {

    override fun call(): List<FatFormEntity> {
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
            // Each lookup throws if the query's result has no such column, so a partial SELECT
            // fails here before any row is read.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val orderIdIndex = getColumnIndexOrThrow(cursor, "orderID")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userID")
            val fatIdIndex = getColumnIndexOrThrow(cursor, "fatID")
            val sourceIndex = getColumnIndexOrThrow(cursor, "source")
            val linkedMarkerIndex = getColumnIndexOrThrow(cursor, "linkedMarker")
            val isValidatedIndex = getColumnIndexOrThrow(cursor, "isValidated")
            val fatBoxTypeIndex = getColumnIndexOrThrow(cursor, "fatBoxType")
            val cableTypeIndex = getColumnIndexOrThrow(cursor, "cableType")
            val cablingLaneIndex = getColumnIndexOrThrow(cursor, "cablingLane")
            val homePassCountIndex = getColumnIndexOrThrow(cursor, "homePassCount")
            val latLngIndex = getColumnIndexOrThrow(cursor, "latLng")
            val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
            val surveyTypeIdIndex = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val createAtTimeMillisIndex = getColumnIndexOrThrow(cursor, "createAtTimeMillis")
            val currentTimeMillisIndex = getColumnIndexOrThrow(cursor, "currentTimeMillis")
            val remarksIndex = getColumnIndexOrThrow(cursor, "remarks")
            // Sized to the row count; zero rows produce an empty list.
            val arrayList = ArrayList<FatFormEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id: Int? = if (!cursor.isNull(idIndex)) cursor.getInt(idIndex) else null
                // orderID and userID are read as strings here, whereas the building queries read
                // them as Int, so this entity holds them as text.
                val orderId = if (cursor.isNull(orderIdIndex)) null else cursor.getString(orderIdIndex)
                val userId = if (cursor.isNull(userIdIndex)) null else cursor.getString(userIdIndex)
                val fatId = if (cursor.isNull(fatIdIndex)) null else cursor.getString(fatIdIndex)
                val source = if (cursor.isNull(sourceIndex)) null else cursor.getString(sourceIndex)
                // The linkedMarker text, or null for a NULL column, is turned into the entity's
                // linkedMarkers list by converter.jsonToList.
                val linkedMarkers = converter.jsonToList(
                    if (!cursor.isNull(
                            linkedMarkerIndex
                        )
                    ) cursor.getString(linkedMarkerIndex) else null
                )
                // isValidated is read with no isNull check and maps to a non-null Boolean: 0 gives
                // false, any other value true.
                val isValidated = cursor.getInt(isValidatedIndex) != 0
                val fatBoxType =
                    if (cursor.isNull(fatBoxTypeIndex)) null else cursor.getString(fatBoxTypeIndex)
                val cableType =
                    if (cursor.isNull(cableTypeIndex)) null else cursor.getString(cableTypeIndex)
                val cablingLane =
                    if (cursor.isNull(cablingLaneIndex)) null else cursor.getString(cablingLaneIndex)
                // homePassCount is read as a string here, while the commercial query reads a
                // column of the same name as Int.
                val homePassCount =
                    if (cursor.isNull(homePassCountIndex)) null else cursor.getString(homePassCountIndex)
                val latLng =
                    if (cursor.isNull(latLngIndex)) null else cursor.getString(latLngIndex)
                val isSynced = cursor.getInt(isSyncedIndex) != 0
                // Unlike the commercial query, surveyTypeId is nullable here and checked with
                // isNull before reading.
                val surveyTypeId: Int? =
                    if (!cursor.isNull(surveyTypeIdIndex)) cursor.getInt(surveyTypeIdIndex) else null
                val createAtTimeMillis: Long? =
                    if (!cursor.isNull(createAtTimeMillisIndex)) cursor.getLong(createAtTimeMillisIndex) else null
                val currentTimeMillis: Long? =
                    if (!cursor.isNull(currentTimeMillisIndex)) cursor.getLong(currentTimeMillisIndex) else null
                val remarks = converter.stringToRemarksList(
                    if (!cursor.isNull(
                            remarksIndex
                        )
                    ) cursor.getString(remarksIndex) else null
                )
                // Arguments are positional and must follow the FatFormEntity constructor's order.
                // Every nullable column is passed as read with no !!, so a NULL in any of them
                // yields a null field rather than an exception.
                arrayList.add(
                    FatFormEntity(
                        id,
                        orderId,
                        userId,
                        fatId,
                        source,
                        linkedMarkers,
                        isValidated,
                        fatBoxType,
                        cableType,
                        cablingLane,
                        homePassCount,
                        latLng,
                        isSynced,
                        surveyTypeId,
                        createAtTimeMillis,
                        currentTimeMillis,
                        remarks
                    )
                )
            }
            // This value is the result of the try expression; it reaches the caller after finally
            // has run.
            arrayList
        } finally {
            // close runs before query.release(), and both run whether the loop finished or threw.
            cursor.close()
            query.release()
        }
    }
}
