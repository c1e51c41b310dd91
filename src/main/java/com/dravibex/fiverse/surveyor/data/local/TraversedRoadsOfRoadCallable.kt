/*
 * Loads surveyor traversed road rows by running the supplied Room query on the DAO's database and
 * mapping each cursor row to a SurveyorTraversedRoadEntity. Column indices are resolved by name
 * before the loop, and the cursor and query are released in finally whatever the outcome, so an
 * instance is good for one call.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

// Callable implementation for surveyor traversed roads
class TraversedRoadsOfRoadCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<List<SurveyorTraversedRoadEntity>> {
    override fun call(): List<SurveyorTraversedRoadEntity> {
        // Execute the query and obtain the cursor
        val cursor = query(dao.__db, query, false)
        // Every getColumnIndexOrThrow below throws if the query's result does not include that
        // column, before any row is read.
        try {
            // Get indices of columns in the cursor
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val orderIdIndex = getColumnIndexOrThrow(cursor, "orderID")
            val roadIdIndex = getColumnIndexOrThrow(cursor, "roadID")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userID")
            val timeStampIndex = getColumnIndexOrThrow(cursor, "timeStamp")
            // latLngStart and latLngEnd must not be NULL in any row: the !! in the loop throws
            // NullPointerException on a NULL, and the whole read fails with no partial list.
            val latLngStartIndex = getColumnIndexOrThrow(cursor, "latLngStart")
            val latLngEndIndex = getColumnIndexOrThrow(cursor, "latLngEnd")
            val surveyTypeIdIndex = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val isSyncedIndex = getColumnIndexOrThrow(cursor, "isSynced")
            // laneID is the only field read with a null check, so it alone can come back as null.
            val laneIdIndex = getColumnIndexOrThrow(cursor, "laneID")
            // isSynced, isStartNode and isEndNode are stored as integers and become true for any
            // nonzero value, for example 1 gives true and 0 gives false.
            val isStartNodeIndex = getColumnIndexOrThrow(cursor, "isStartNode")
            val isEndNodeIndex = getColumnIndexOrThrow(cursor, "isEndNode")

            // Initialize the result list
            val result = ArrayList<SurveyorTraversedRoadEntity>(cursor.count)

            // Iterate through the cursor rows
            while (cursor.moveToNext()) {
                // Construct SurveyorTraversedRoadEntity instance from cursor data
                val item = SurveyorTraversedRoadEntity(
                    cursor.getInt(idIndex),
                    cursor.getInt(orderIdIndex),
                    cursor.getInt(roadIdIndex),
                    cursor.getInt(userIdIndex),
                    cursor.getLong(timeStampIndex),
                    (if (cursor.isNull(latLngStartIndex)) null else cursor.getString(
                        latLngStartIndex
                    ))!!,
                    (if (cursor.isNull(latLngEndIndex)) null else cursor.getString(
                        latLngEndIndex
                    ))!!,
                    cursor.getInt(surveyTypeIdIndex),
                    cursor.getInt(isSyncedIndex) != 0,
                    if (cursor.isNull(laneIdIndex)) null else cursor.getLong(laneIdIndex),
                    cursor.getInt(isStartNodeIndex) != 0,
                    cursor.getInt(isEndNodeIndex) != 0
                )
                // Add the constructed entity to the result list
                result.add(item)
            }
            // A query that matches no rows returns an empty list rather than null.
            return result
        } finally {
            // Close the cursor and release query resources
            cursor.close()
            // After release Room may reuse the query object, so this callable must not run call
            // again.
            query.release()
        }
    }
}
