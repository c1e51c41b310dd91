package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.util.concurrent.Callable

// Callable implementation for surveyor traversed roads
class SurveyorLocalServiceDaoCallable313(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val query: G_2
) : Callable<List<SurveyorTraversedRoadEntity>> {
    /**
     * Each row becomes one entity in cursor order; an empty result gives an empty list, never
     * null.
     */
    override fun call(): List<SurveyorTraversedRoadEntity> {
        // Execute the query and obtain the cursor
        val cursor = i.t(dao.database, query, false)
        try {
            // Get indices of columns in the cursor
            val idIndex = c_2.m(cursor, "id")
            val orderIdIndex = c_2.m(cursor, "orderID")
            val roadIdIndex = c_2.m(cursor, "roadID")
            val userIdIndex = c_2.m(cursor, "userID")
            val timeStampIndex = c_2.m(cursor, "timeStamp")
            val latLngStartIndex = c_2.m(cursor, "latLngStart")
            val latLngEndIndex = c_2.m(cursor, "latLngEnd")
            val surveyTypeIdIndex = c_2.m(cursor, "surveyTypeId")
            val isSyncedIndex = c_2.m(cursor, "isSynced")
            // laneID is the only numeric column read as a nullable Long; id, orderID, roadID,
            // userID, surveyTypeId and timeStamp are read with no null check.
            val laneIdIndex = c_2.m(cursor, "laneID")
            // isSynced, isStartNode and isEndNode map nonzero to true and zero to false.
            val isStartNodeIndex = c_2.m(cursor, "isStartNode")
            val isEndNodeIndex = c_2.m(cursor, "isEndNode")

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
                    if (cursor.isNull(latLngStartIndex)) null else cursor.getString(
                        latLngStartIndex
                    ),
                    if (cursor.isNull(latLngEndIndex)) null else cursor.getString(
                        latLngEndIndex
                    ),
                    cursor.getInt(surveyTypeIdIndex),
                    cursor.getInt(isSyncedIndex) != 0,
                    if (cursor.isNull(laneIdIndex)) null else cursor.getLong(laneIdIndex),
                    cursor.getInt(isStartNodeIndex) != 0,
                    cursor.getInt(isEndNodeIndex) != 0
                )
                // Add the constructed entity to the result list
                result.add(item)
            }
            // Indices are resolved by name, so the query's column order does not matter, but each
            // index must sit in its constructor position.
            return result
        } finally {
            // Close the cursor and release query resources
            cursor.close()
            query.e()
        }
    }
}
