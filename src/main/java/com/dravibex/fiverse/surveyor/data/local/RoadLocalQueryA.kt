/*
 * Turns the rows of a Room query on roads into a list of VisionRoad models, one per row, in cursor
 * order. call resolves seventeen column indices once and then reads each row. The road's own
 * fields, with its polyline decoded by the DAO's convertor, form a Road. That Road is combined
 * with the map point, the traversal and sync flags, the update time, the lane and the survey,
 * order and user fields. The cursor is closed and the query released in a finally block.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.data.remote.response.Road
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Reads the rows of a query on the road table into [VisionRoad] models.
 * The cursor and the query are released when the read ends.
 */
internal class RoadLocalQueryA(
    val dao: SurveyorLocalServiceDao_Impl,
    val query: RoomSQLiteQuery
) : Callable<List<VisionRoad>> {

    override fun call(): List<VisionRoad> {
        val db = dao.__db
        // Runs the query on the DAO's database without copying the result, so rows come from the
        // live cursor.
        val cursor = query(db, query, false)
        val list: ArrayList<VisionRoad>
        try {
            // Any name missing from the SELECT throws IllegalArgumentException here, before a row
            // is read.
            val idColumn = getColumnIndexOrThrow(cursor, "id")
            val orderIdColumn = getColumnIndexOrThrow(cursor, "orderId")
            val userIdColumn = getColumnIndexOrThrow(cursor, "userId")
            val isTraversedColumn = getColumnIndexOrThrow(cursor, "isTraversed")
            val isSyncedColumn = getColumnIndexOrThrow(cursor, "isSynced")
            val updatedTimeMillisColumn = getColumnIndexOrThrow(cursor, "updatedTimeMillis")
            val laneIdColumn = getColumnIndexOrThrow(cursor, "laneId")
            val surveyTypeIdColumn = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val mappedBuildingColumn = getColumnIndexOrThrow(cursor, "mapped_building")
            val roadIdColumn = getColumnIndexOrThrow(cursor, "road_id")
            val roadLengthColumn = getColumnIndexOrThrow(cursor, "road_length_mt")
            val roadPolylineColumn = getColumnIndexOrThrow(cursor, "road_polyline_data")
            val roadTypeColumn = getColumnIndexOrThrow(cursor, "road_type")
            val roadWidthColumn = getColumnIndexOrThrow(cursor, "road_width_mt")
            val sourceColumn = getColumnIndexOrThrow(cursor, "source")
            val latitudeColumn = getColumnIndexOrThrow(cursor, "latitude")
            val longitudeColumn = getColumnIndexOrThrow(cursor, "longitude")
            // Pre-sized to the row count, so an empty result gives an empty list.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val id = if (cursor.isNull(idColumn)) null else cursor.getInt(idColumn)
                val orderId = if (cursor.isNull(orderIdColumn)) null else cursor.getString(orderIdColumn)
                val userId = cursor.getInt(userIdColumn)
                // Both flags are read with no NULL check. 0 means false and any other integer
                // means true, so these two are never null.
                val isTraversed = cursor.getInt(isTraversedColumn) != 0
                val isSynced = cursor.getInt(isSyncedColumn) != 0
                // The update time is a nullable Long, and a NULL column stays null rather than
                // becoming 0.
                val updatedTimeMillis = if (cursor.isNull(updatedTimeMillisColumn)) null else cursor.getLong(updatedTimeMillisColumn)
                val laneId = if (cursor.isNull(laneIdColumn)) null else cursor.getLong(laneIdColumn)
                val surveyTypeId = if (cursor.isNull(surveyTypeIdColumn)) null else cursor.getInt(surveyTypeIdColumn)
                val mappedBuilding = if (cursor.isNull(mappedBuildingColumn)) null else cursor.getString(mappedBuildingColumn)
                val roadId = if (cursor.isNull(roadIdColumn)) null else cursor.getInt(roadIdColumn)
                val roadLength = if (cursor.isNull(roadLengthColumn)) null else cursor.getDouble(roadLengthColumn)
                val roadPolylineJson = if (cursor.isNull(roadPolylineColumn)) null else cursor.getString(roadPolylineColumn)
                // The polyline is stored as one text column and decoded by the convertor, which
                // receives null when the column is NULL.
                val roadPolyline = dao.roomDbDataConvertor.stringToPolylineList(roadPolylineJson)
                val roadType = if (cursor.isNull(roadTypeColumn)) null else cursor.getString(roadTypeColumn)
                val roadWidth = if (cursor.isNull(roadWidthColumn)) null else cursor.getDouble(roadWidthColumn)
                val source = if (cursor.isNull(sourceColumn)) null else cursor.getString(sourceColumn)
                // Arguments are positional, so their order must match the Road constructor.
                val road = Road(mappedBuilding, roadId, roadLength, roadPolyline, roadType, roadWidth, source)
                // A point is built unless both coordinate columns are NULL.
                val latLng = if (cursor.isNull(latitudeColumn) && cursor.isNull(longitudeColumn)) {
                    null
                } else {
                    val latitude = cursor.getDouble(latitudeColumn)
                    val longitude = cursor.getDouble(longitudeColumn)
                    LatLng(latitude, longitude)
                }
                // orderId is asserted non-null, so a road row with a NULL orderId ends the read
                // with NullPointerException.
                list.add(
                    VisionRoad(
                        id, road, latLng, orderId!!, userId, isTraversed, isSynced,
                        updatedTimeMillis, laneId, surveyTypeId
                    )
                )
            }
        } finally {
            // Runs after success or failure, closing the cursor and returning the pooled query to
            // Room.
            cursor.close()
            query.release()
        }
        return list
    }
}
