/*
 * Builds a list of VisionRoad models from road rows, one model per row, in cursor order. call gets
 * a cursor from the DAO's db and the G_2 query and resolves seventeen column positions before the
 * loop. Each row is then read with the same null checks, integer-to-boolean flags and polyline
 * conversion as RoadLocalQueryA. Unlike that class, orderId goes into VisionRoad as read, so a
 * NULL column gives a null order id. The cursor is closed in a finally block, followed by
 * query.e().
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.data.remote.response.Road
import java.util.concurrent.Callable
import m2.G_2
import t0.c_2
import app.map.callback.i

/**
 * Reads the rows of a query on the road table into [VisionRoad] models.
 * The cursor and the query are released when the read ends.
 */
internal class RoadLocalQueryB(
    val dao: SurveyorLocalServiceDao_Impl,
    val query: G_2
) : Callable<List<VisionRoad>> {

    override fun call(): List<VisionRoad> {
        val db = dao.db
        // The cursor returned here is the only one walked below, and it is closed in the finally
        // block.
        val cursor = i.t(db, query, false)
        val list: ArrayList<VisionRoad>
        try {
            // Each column name is passed to c_2.m once, and the results serve as the cursor column
            // positions for every row.
            val idColumn = c_2.m(cursor, "id")
            val orderIdColumn = c_2.m(cursor, "orderId")
            val userIdColumn = c_2.m(cursor, "userId")
            val isTraversedColumn = c_2.m(cursor, "isTraversed")
            val isSyncedColumn = c_2.m(cursor, "isSynced")
            val updatedTimeMillisColumn = c_2.m(cursor, "updatedTimeMillis")
            val laneIdColumn = c_2.m(cursor, "laneId")
            val surveyTypeIdColumn = c_2.m(cursor, "surveyTypeId")
            val mappedBuildingColumn = c_2.m(cursor, "mapped_building")
            val roadIdColumn = c_2.m(cursor, "road_id")
            val roadLengthColumn = c_2.m(cursor, "road_length_mt")
            val roadPolylineColumn = c_2.m(cursor, "road_polyline_data")
            val roadTypeColumn = c_2.m(cursor, "road_type")
            val roadWidthColumn = c_2.m(cursor, "road_width_mt")
            val sourceColumn = c_2.m(cursor, "source")
            val latitudeColumn = c_2.m(cursor, "latitude")
            val longitudeColumn = c_2.m(cursor, "longitude")
            // The list capacity is set from the cursor's row count before iterating.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // Nullable columns are tested with isNull before reading, because the typed
                // getters cannot return null.
                val id = if (cursor.isNull(idColumn)) null else cursor.getInt(idColumn)
                val orderId = if (cursor.isNull(orderIdColumn)) null else cursor.getString(orderIdColumn)
                val userId = cursor.getInt(userIdColumn)
                // Both flags skip the NULL check. 0 reads as false and any other integer, such as
                // 1, as true.
                val isTraversed = cursor.getInt(isTraversedColumn) != 0
                val isSynced = cursor.getInt(isSyncedColumn) != 0
                val updatedTimeMillis = if (cursor.isNull(updatedTimeMillisColumn)) null else cursor.getLong(updatedTimeMillisColumn)
                val laneId = if (cursor.isNull(laneIdColumn)) null else cursor.getLong(laneIdColumn)
                val surveyTypeId = if (cursor.isNull(surveyTypeIdColumn)) null else cursor.getInt(surveyTypeIdColumn)
                val mappedBuilding = if (cursor.isNull(mappedBuildingColumn)) null else cursor.getString(mappedBuildingColumn)
                val roadId = if (cursor.isNull(roadIdColumn)) null else cursor.getInt(roadIdColumn)
                val roadLength = if (cursor.isNull(roadLengthColumn)) null else cursor.getDouble(roadLengthColumn)
                val roadPolylineJson = if (cursor.isNull(roadPolylineColumn)) null else cursor.getString(roadPolylineColumn)
                // The polyline text, or null, goes to the DAO's convertor, and its result becomes
                // the Road's polyline field.
                val roadPolyline = dao.roomDbDataConvertor.stringToPolylineList(roadPolylineJson)
                val roadType = if (cursor.isNull(roadTypeColumn)) null else cursor.getString(roadTypeColumn)
                val roadWidth = if (cursor.isNull(roadWidthColumn)) null else cursor.getDouble(roadWidthColumn)
                val source = if (cursor.isNull(sourceColumn)) null else cursor.getString(sourceColumn)
                val road = Road(mappedBuilding, roadId, roadLength, roadPolyline, roadType, roadWidth, source)
                // The LatLng is null only when latitude and longitude are both NULL.
                val latLng = if (cursor.isNull(latitudeColumn) && cursor.isNull(longitudeColumn)) {
                    null
                } else {
                    val latitude = cursor.getDouble(latitudeColumn)
                    val longitude = cursor.getDouble(longitudeColumn)
                    LatLng(latitude, longitude)
                }
                // orderId is passed without a non-null assertion, so a NULL orderId does not stop
                // the read.
                list.add(
                    VisionRoad(
                        id, road, latLng, orderId, userId, isTraversed, isSynced,
                        updatedTimeMillis, laneId, surveyTypeId
                    )
                )
            }
        } finally {
            // The cursor is closed whether the loop finished or threw.
            cursor.close()
            // Called in the finally block, after the cursor is closed, on both success and
            // failure.
            query.e()
        }
        return list
    }
}
