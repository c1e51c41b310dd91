/*
 * Turns the rows of a Room query on FAT records into a list of VisionFat models, one per row, in
 * the cursor's order. call runs the query against the DAO's database and looks up every column
 * index once. It then walks the cursor, reading each nullable column behind an isNull check and
 * decoding the two stored connection lists through the DAO's convertor. The FAT fields are packed
 * into a FatNew, which is wrapped with the location, survey and user fields. Cleanup happens in a
 * finally block, so the query object must not be used again after call returns.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.remote.response.FatNew
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Reads the rows of a query on the FAT table into [VisionFat] models.
 * The cursor and the query are released when the read ends.
 */
internal class FatLocalQuery(
    val dao: SurveyorLocalServiceDao_Impl,
    val query: RoomSQLiteQuery
) : Callable<List<VisionFat>> {

    /**
     * Blocks the calling thread for the whole read. A query that matches nothing returns an empty
     * list, and any exception from the query, a column lookup or a row is rethrown after cleanup.
     */
    override fun call(): List<VisionFat> {
        val db = dao.__db
        val convertor = dao.roomDbDataConvertor
        // The false argument tells Room not to copy the result into an in-memory cursor, so rows
        // are read straight from the database cursor while it stays open.
        val cursor = query(db, query, false)
        val list: ArrayList<VisionFat>
        try {
            // Each index is resolved once, before the loop. A column missing from the result
            // throws IllegalArgumentException here, so the SELECT must return all eighteen names
            // used below.
            val idColumn = getColumnIndexOrThrow(cursor, "id")
            val updatedLatColumn = getColumnIndexOrThrow(cursor, "updatedLat")
            val updatedLngColumn = getColumnIndexOrThrow(cursor, "updatedLng")
            val isFormFilledColumn = getColumnIndexOrThrow(cursor, "isFormFilled")
            val surveyTypeIdColumn = getColumnIndexOrThrow(cursor, "surveyTypeId")
            val orderIdColumn = getColumnIndexOrThrow(cursor, "orderId")
            val userIdColumn = getColumnIndexOrThrow(cursor, "userId")
            val capacityColumn = getColumnIndexOrThrow(cursor, "capacity")
            val connectedOdfIdColumn = getColumnIndexOrThrow(cursor, "connected_odf_id")
            val fatConnectionColumn = getColumnIndexOrThrow(cursor, "fatConnection")
            val fatIdColumn = getColumnIndexOrThrow(cursor, "fat_id")
            val fatLatLongColumn = getColumnIndexOrThrow(cursor, "fat_lat_long")
            val fatNameColumn = getColumnIndexOrThrow(cursor, "fat_name")
            val otbConnectionColumn = getColumnIndexOrThrow(cursor, "otbConnection")
            val secondarySplitterColumn = getColumnIndexOrThrow(cursor, "secondarySplitter")
            val sourceColumn = getColumnIndexOrThrow(cursor, "source")
            val latitudeColumn = getColumnIndexOrThrow(cursor, "latitude")
            val longitudeColumn = getColumnIndexOrThrow(cursor, "longitude")
            // Pre-sized to the row count so the list never grows while it is being filled.
            list = ArrayList(cursor.count)
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last row.
            while (cursor.moveToNext()) {
                // The typed getters return primitives and cannot report NULL, so each nullable
                // column is checked first to keep a missing value as null rather than a number.
                val id = if (cursor.isNull(idColumn)) null else cursor.getInt(idColumn)
                val updatedLat = if (cursor.isNull(updatedLatColumn)) null else cursor.getDouble(updatedLatColumn)
                val updatedLng = if (cursor.isNull(updatedLngColumn)) null else cursor.getDouble(updatedLngColumn)
                val isFormFilledValue = if (cursor.isNull(isFormFilledColumn)) null else cursor.getInt(isFormFilledColumn)
                // Stored as an integer. NULL stays null, 0 becomes false, and any other value,
                // such as 1 or 2, becomes true.
                val isFormFilled = if (isFormFilledValue == null) null else isFormFilledValue != 0
                val surveyTypeId = if (cursor.isNull(surveyTypeIdColumn)) null else cursor.getInt(surveyTypeIdColumn)
                val orderId = if (cursor.isNull(orderIdColumn)) null else cursor.getString(orderIdColumn)
                // Unlike the other columns, userId has no NULL check and is always read as a plain
                // Int.
                val userId = cursor.getInt(userIdColumn)
                val capacity = if (cursor.isNull(capacityColumn)) null else cursor.getString(capacityColumn)
                val connectedOdfId = if (cursor.isNull(connectedOdfIdColumn)) null else cursor.getLong(connectedOdfIdColumn)
                val fatConnectionJson = if (cursor.isNull(fatConnectionColumn)) null else cursor.getString(fatConnectionColumn)
                // The connection list lives in a single text column. The convertor receives the
                // raw string or null, and its result goes into FatNew unchanged.
                val fatConnection = convertor.stringToFatConnectionList(fatConnectionJson)
                val fatId = if (cursor.isNull(fatIdColumn)) null else cursor.getLong(fatIdColumn)
                val fatLatLong = if (cursor.isNull(fatLatLongColumn)) null else cursor.getString(fatLatLongColumn)
                val fatName = if (cursor.isNull(fatNameColumn)) null else cursor.getString(fatNameColumn)
                val otbConnection = convertor.stringToOtbConnectionList(
                    if (cursor.isNull(otbConnectionColumn)) null else cursor.getString(otbConnectionColumn)
                )
                val secondarySplitter = if (cursor.isNull(secondarySplitterColumn)) null else cursor.getString(secondarySplitterColumn)
                val source = if (cursor.isNull(sourceColumn)) null else cursor.getString(sourceColumn)
                // Arguments are positional, so their order must match FatNew's constructor.
                // Swapping two of the same type, such as fatLatLong and fatName, would still
                // compile but mix up the fields.
                val fat = FatNew(
                    capacity, connectedOdfId, fatConnection, fatId, fatLatLong,
                    fatName, otbConnection, secondarySplitter, source
                )
                // The point is null only when both latitude and longitude are NULL. Otherwise both
                // columns are read as doubles into a LatLng.
                val latLng = if (cursor.isNull(latitudeColumn) && cursor.isNull(longitudeColumn)) {
                    null
                } else {
                    val latitude = cursor.getDouble(latitudeColumn)
                    val longitude = cursor.getDouble(longitudeColumn)
                    LatLng(latitude, longitude)
                }
                // VisionFat is given a non-null order id, so every row must have orderId set. A
                // NULL there throws NullPointerException out of call after the finally block runs.
                list.add(VisionFat(id, fat, latLng, updatedLat, updatedLng, isFormFilled, surveyTypeId, orderId!!, userId))
            }
        } finally {
            // Runs on success and on failure alike. The cursor is closed, and release hands the
            // pooled RoomSQLiteQuery back to Room. list is returned only if the try block
            // completed.
            cursor.close()
            query.release()
        }
        return list
    }
}
