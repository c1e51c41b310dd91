/*
 * Runs a Room query built by the caller against the DAO's database and turns every result row into
 * a SurveyorTraversedRoadEntity, returning them as a list. The DAO supplies only the database
 * handle. This object takes ownership of the query: call() closes the cursor and releases the
 * query when it ends. Column indices are looked up once by name, and each row is then read through
 * them.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class TraversedRoadsOfOrderCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<List<SurveyorTraversedRoadEntity>> {

    /**
     * Reads the same twelve columns as TraversedRoadsOfRoadCallable with the same
     * constructor argument order, so a column change here must be mirrored there.
     */
    override fun call(): List<SurveyorTraversedRoadEntity> {
        // Passing false asks Room to return the database cursor as is rather than a copy held in
        // memory.
        val cursor = query(dao.__db, query, false)
        try {

            val indexId = getColumnIndexOrThrow(cursor, "id")
            val indexOrderId = getColumnIndexOrThrow(cursor, "orderID")
            val indexRoadId = getColumnIndexOrThrow(cursor, "roadID")
            val indexUserId = getColumnIndexOrThrow(cursor, "userID")
            val indexTimeStamp = getColumnIndexOrThrow(cursor, "timeStamp")
            val indexLatLngStart = getColumnIndexOrThrow(cursor, "latLngStart")
            val indexLatLngEnd = getColumnIndexOrThrow(cursor, "latLngEnd")
            val indexSurveyTypeId = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val indexIsSynced = getColumnIndexOrThrow(cursor, "isSynced")
            // Only latLngStart, latLngEnd and laneID are null-checked; all other columns are read
            // directly.
            val indexLaneId = getColumnIndexOrThrow(cursor, "laneID")
            val indexIsStartNode = getColumnIndexOrThrow(cursor, "isStartNode")
            val indexIsEndNode = getColumnIndexOrThrow(cursor, "isEndNode")

            // cursor.count sizes the list to the number of rows up front, so it does not grow
            // while rows are added.
            val list = ArrayList<SurveyorTraversedRoadEntity>(cursor.count)

            while (cursor.moveToNext()) {
                // A NULL latLngStart or latLngEnd reaches the !! and throws NullPointerException,
                // which ends the whole read; the finally block still runs.
                val entity = SurveyorTraversedRoadEntity(
                    cursor.getInt(indexId),
                    cursor.getInt(indexOrderId),
                    cursor.getInt(indexRoadId),
                    cursor.getInt(indexUserId),
                    cursor.getLong(indexTimeStamp),
                    (if (cursor.isNull(indexLatLngStart)) null else cursor.getString(
                        indexLatLngStart
                    ))!!,
                    (if (cursor.isNull(indexLatLngEnd)) null else cursor.getString(
                        indexLatLngEnd
                    ))!!,
                    cursor.getInt(indexSurveyTypeId),
                    cursor.getInt(indexIsSynced) != 0,
                    if (cursor.isNull(indexLaneId)) null else cursor.getLong(indexLaneId),
                    cursor.getInt(indexIsStartNode) != 0,
                    cursor.getInt(indexIsEndNode) != 0
                )
                list.add(entity)
            }
            return list
        } finally {
            // Runs on return and on exception, so the cursor is closed even if reading a row
            // fails.
            cursor.close()
            // release() hands the RoomSQLiteQuery back to Room's shared pool, so this instance's
            // query must not be run again once call() has returned.
            query.release()
        }
    }
}
