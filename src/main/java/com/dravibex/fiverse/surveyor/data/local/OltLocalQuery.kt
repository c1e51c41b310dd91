/*
 * Turns the rows of a Room query on OLT records into a list of VisionOlt models, one per row, in
 * cursor order. call resolves thirteen column indices once and then reads each row. Three of its
 * columns are list data decoded by the DAO's convertor. The decoded lists, the id, the lat-long
 * text, the name and the source form an OltNew, which is wrapped with the map point and the
 * survey, order and user fields. The cursor is closed and the pooled query released in a finally
 * block.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOlt
import com.dravibex.fiverse.surveyor.data.remote.response.OltNew
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Reads the rows of a query on the OLT table into [VisionOlt] models.
 * The connection lists are stored as JSON and parsed with Gson by the convertor.
 */
internal class OltLocalQuery(
    val dao: SurveyorLocalServiceDao_Impl,
    val query: RoomSQLiteQuery
) : Callable<List<VisionOlt>> {

    override fun call(): List<VisionOlt> {
        val db = dao.__db
        val convertor = dao.roomDbDataConvertor
        // The false flag reads rows directly from the database cursor instead of an in-memory
        // copy.
        val cursor = query(db, query, false)
        val list: ArrayList<VisionOlt>
        try {
            // Every name must appear in the query result, or getColumnIndexOrThrow throws
            // IllegalArgumentException before the first row is read.
            val idColumn = getColumnIndexOrThrow(cursor, "id")
            val surveyTypeIdColumn = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val orderIdColumn = getColumnIndexOrThrow(cursor, "orderId")
            val userIdColumn = getColumnIndexOrThrow(cursor, "userId")
            val linearConnectivityColumn = getColumnIndexOrThrow(cursor, "linear_connectivity")
            val oltConnectionColumn = getColumnIndexOrThrow(cursor, "oltConnection")
            val oltIdColumn = getColumnIndexOrThrow(cursor, "olt_id")
            val oltLatLongColumn = getColumnIndexOrThrow(cursor, "olt_lat_long")
            val oltNameColumn = getColumnIndexOrThrow(cursor, "olt_name")
            val ringConnectivityColumn = getColumnIndexOrThrow(cursor, "ring_connectivity")
            val sourceColumn = getColumnIndexOrThrow(cursor, "source")
            val latitudeColumn = getColumnIndexOrThrow(cursor, "latitude")
            val longitudeColumn = getColumnIndexOrThrow(cursor, "longitude")
            // Sized from the row count up front, so an empty result gives an empty list with
            // capacity zero.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // The typed getters cannot yield null, so each nullable column is checked with
                // isNull first.
                val id = if (cursor.isNull(idColumn)) null else cursor.getInt(idColumn)
                val surveyTypeId = if (cursor.isNull(surveyTypeIdColumn)) null else cursor.getInt(surveyTypeIdColumn)
                val orderId = if (cursor.isNull(orderIdColumn)) null else cursor.getString(orderIdColumn)
                // Read with no NULL check, userId is always a plain Int.
                val userId = cursor.getInt(userIdColumn)
                val linearConnectivityJson = if (cursor.isNull(linearConnectivityColumn)) null else cursor.getString(linearConnectivityColumn)
                // The convertor receives the raw text or null for each of the three list columns,
                // and its results go into OltNew as they are.
                val linearConnectivity = convertor.stringToLinearConnectivityList(linearConnectivityJson)
                val oltConnectionJson = if (cursor.isNull(oltConnectionColumn)) null else cursor.getString(oltConnectionColumn)
                val oltConnection = convertor.stringToOltConnectionList(oltConnectionJson)
                // olt_id is read as text, unlike the numeric ids of the FAT and ODF readers.
                val oltId = if (cursor.isNull(oltIdColumn)) null else cursor.getString(oltIdColumn)
                val oltLatLong = if (cursor.isNull(oltLatLongColumn)) null else cursor.getString(oltLatLongColumn)
                val oltName = if (cursor.isNull(oltNameColumn)) null else cursor.getString(oltNameColumn)
                val ringConnectivityJson = if (cursor.isNull(ringConnectivityColumn)) null else cursor.getString(ringConnectivityColumn)
                val ringConnectivity = convertor.stringToRingConnectivityList(ringConnectivityJson)
                val source = if (cursor.isNull(sourceColumn)) null else cursor.getString(sourceColumn)
                // Positional arguments must match OltNew's parameter order. Several neighbours are
                // strings, so a swap would compile and silently mix up the fields.
                val olt = OltNew(linearConnectivity, oltConnection, oltId, oltLatLong, oltName, ringConnectivity, source)
                // The point is null only when both coordinates are NULL.
                val latLng = if (cursor.isNull(latitudeColumn) && cursor.isNull(longitudeColumn)) {
                    null
                } else {
                    val latitude = cursor.getDouble(latitudeColumn)
                    val longitude = cursor.getDouble(longitudeColumn)
                    LatLng(latitude, longitude)
                }
                // Each row must carry an orderId, because a NULL value throws NullPointerException
                // at the assertion.
                list.add(VisionOlt(id, olt, latLng, surveyTypeId, orderId!!, userId))
            }
        } finally {
            // Cleanup runs whether the loop completed or threw, so the cursor and the pooled query
            // are never left open.
            cursor.close()
            query.release()
        }
        return list
    }
}
