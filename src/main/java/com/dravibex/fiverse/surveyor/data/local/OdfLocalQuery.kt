/*
 * Turns the rows of a Room query on ODF records into a list of VisionOdf models, one per row, in
 * cursor order. call resolves fifteen column indices once and then reads each row into an OdfNew.
 * Two list columns in each row are decoded by the DAO's convertor. Each OdfNew is then wrapped
 * with its optional map point and its survey, order and user fields. The cursor is closed and the
 * query released in a finally block whether or not the read succeeds.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import com.dravibex.fiverse.surveyor.data.remote.response.OdfNew
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Reads the rows of a query on the ODF table into [VisionOdf] models.
 * The cursor and the query are released when the read ends.
 */
internal class OdfLocalQuery(
    val dao: SurveyorLocalServiceDao_Impl,
    val query: RoomSQLiteQuery
) : Callable<List<VisionOdf>> {

    override fun call(): List<VisionOdf> {
        val db = dao.__db
        val convertor = dao.roomDbDataConvertor
        // Runs the pooled query on the DAO's database without copying the result into memory, so
        // the cursor must stay open until every row has been read.
        val cursor = query(db, query, false)
        val list: ArrayList<VisionOdf>
        try {
            // A column name absent from the result throws IllegalArgumentException before any row
            // is read, so the SELECT must include all fifteen columns.
            val idColumn = getColumnIndexOrThrow(cursor, "id")
            val surveyTypeIdColumn = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val orderIdColumn = getColumnIndexOrThrow(cursor, "orderId")
            val userIdColumn = getColumnIndexOrThrow(cursor, "userId")
            val capacityColumn = getColumnIndexOrThrow(cursor, "capacity")
            val connectedOltIdColumn = getColumnIndexOrThrow(cursor, "connected_olt_id")
            val fatConnectionColumn = getColumnIndexOrThrow(cursor, "fatConnection")
            val odfConnectionColumn = getColumnIndexOrThrow(cursor, "odfConnection")
            val odfIdColumn = getColumnIndexOrThrow(cursor, "odf_id")
            val odfLatLongColumn = getColumnIndexOrThrow(cursor, "odf_lat_long")
            val odfNameColumn = getColumnIndexOrThrow(cursor, "odf_name")
            val primarySplitterColumn = getColumnIndexOrThrow(cursor, "primarySplitter")
            val sourceColumn = getColumnIndexOrThrow(cursor, "source")
            val latitudeColumn = getColumnIndexOrThrow(cursor, "latitude")
            val longitudeColumn = getColumnIndexOrThrow(cursor, "longitude")
            // Capacity equals the row count, so adding rows never resizes the list.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // Each nullable column is tested with isNull before the typed getter, because the
                // getters cannot return null.
                val id = if (cursor.isNull(idColumn)) null else cursor.getInt(idColumn)
                val surveyTypeId = if (cursor.isNull(surveyTypeIdColumn)) null else cursor.getInt(surveyTypeIdColumn)
                val orderId = if (cursor.isNull(orderIdColumn)) null else cursor.getString(orderIdColumn)
                // userId is read without a NULL check and is always a plain Int.
                val userId = cursor.getInt(userIdColumn)
                val capacity = if (cursor.isNull(capacityColumn)) null else cursor.getString(capacityColumn)
                // connected_olt_id is read as text here, while the FAT reader reads its
                // connected_odf_id as a Long.
                val connectedOltId = if (cursor.isNull(connectedOltIdColumn)) null else cursor.getString(connectedOltIdColumn)
                val fatConnectionJson = if (cursor.isNull(fatConnectionColumn)) null else cursor.getString(fatConnectionColumn)
                // Both connection lists are stored as strings and decoded by the convertor. Each
                // convertor call receives null when its column is NULL.
                val fatConnection = convertor.stringToFatConnectionList(fatConnectionJson)
                val odfConnection = convertor.stringToOdfConnectionList(
                    if (cursor.isNull(odfConnectionColumn)) null else cursor.getString(odfConnectionColumn)
                )
                val odfId = if (cursor.isNull(odfIdColumn)) null else cursor.getLong(odfIdColumn)
                val odfLatLong = if (cursor.isNull(odfLatLongColumn)) null else cursor.getString(odfLatLongColumn)
                val odfName = if (cursor.isNull(odfNameColumn)) null else cursor.getString(odfNameColumn)
                val primarySplitter = if (cursor.isNull(primarySplitterColumn)) null else cursor.getString(primarySplitterColumn)
                val source = if (cursor.isNull(sourceColumn)) null else cursor.getString(sourceColumn)
                // OdfNew is given a non-null source, so each ODF row must have source set, or the
                // read throws NullPointerException. The positional arguments must follow the
                // constructor's order.
                val odf = OdfNew(
                    capacity, connectedOltId, fatConnection, odfConnection, odfId,
                    odfLatLong, odfName, primarySplitter, source!!
                )
                // A LatLng is built unless both coordinate columns are NULL.
                val latLng = if (cursor.isNull(latitudeColumn) && cursor.isNull(longitudeColumn)) {
                    null
                } else {
                    val latitude = cursor.getDouble(latitudeColumn)
                    val longitude = cursor.getDouble(longitudeColumn)
                    LatLng(latitude, longitude)
                }
                // orderId is asserted non-null, so a row with a NULL orderId stops the read with
                // NullPointerException.
                list.add(VisionOdf(id, odf, latLng, surveyTypeId, orderId!!, userId))
            }
        } finally {
            // Closing the cursor and releasing the query in finally keeps both from leaking when a
            // row throws.
            cursor.close()
            query.release()
        }
        return list
    }
}
