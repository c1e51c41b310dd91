package com.dravibex.fiverse.surveyor.data.local

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.remote.response.FatNew
import java.util.concurrent.Callable
import m2.G_2
import t0.c_2
import app.map.callback.i

/**
 * Reads the rows of a query on the FAT table into [VisionFat] models.
 * The cursor and the query are released when the read ends.
 */
internal class FatLocalQuery(
    val dao: SurveyorLocalServiceDao_Impl,
    val query: G_2
) : Callable<List<VisionFat>> {

    /**
     * A query with no rows gives an empty list, never null.
     */
    override fun call(): List<VisionFat> {
        val db = dao.db
        val convertor = dao.roomDbDataConvertor
        val cursor = i.t(db, query, false)
        val list: ArrayList<VisionFat>
        try {
            // Each index is fetched once, before the loop, and reused for every row. The names
            // must match the stored column names exactly, including the snake_case ones.
            val idColumn = c_2.m(cursor, "id")
            val updatedLatColumn = c_2.m(cursor, "updatedLat")
            val updatedLngColumn = c_2.m(cursor, "updatedLng")
            val isFormFilledColumn = c_2.m(cursor, "isFormFilled")
            val surveyTypeIdColumn = c_2.m(cursor, "surveyTypeId")
            val orderIdColumn = c_2.m(cursor, "orderId")
            val userIdColumn = c_2.m(cursor, "userId")
            val capacityColumn = c_2.m(cursor, "capacity")
            val connectedOdfIdColumn = c_2.m(cursor, "connected_odf_id")
            val fatConnectionColumn = c_2.m(cursor, "fatConnection")
            val fatIdColumn = c_2.m(cursor, "fat_id")
            val fatLatLongColumn = c_2.m(cursor, "fat_lat_long")
            val fatNameColumn = c_2.m(cursor, "fat_name")
            val otbConnectionColumn = c_2.m(cursor, "otbConnection")
            val secondarySplitterColumn = c_2.m(cursor, "secondarySplitter")
            val sourceColumn = c_2.m(cursor, "source")
            val latitudeColumn = c_2.m(cursor, "latitude")
            val longitudeColumn = c_2.m(cursor, "longitude")
            // Sized to the row count so the list does not grow while it fills.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val id = if (cursor.isNull(idColumn)) null else cursor.getInt(idColumn)
                val updatedLat = if (cursor.isNull(updatedLatColumn)) null else cursor.getDouble(updatedLatColumn)
                val updatedLng = if (cursor.isNull(updatedLngColumn)) null else cursor.getDouble(updatedLngColumn)
                val isFormFilledValue = if (cursor.isNull(isFormFilledColumn)) null else cursor.getInt(isFormFilledColumn)
                // Stored as an integer. NULL stays null, 0 is false, and any other value, such as
                // 1 or 2, is true.
                val isFormFilled = if (isFormFilledValue == null) null else isFormFilledValue != 0
                val surveyTypeId = if (cursor.isNull(surveyTypeIdColumn)) null else cursor.getInt(surveyTypeIdColumn)
                val orderId = if (cursor.isNull(orderIdColumn)) null else cursor.getString(orderIdColumn)
                // There is no null check here, so userId is always an Int.
                val userId = cursor.getInt(userIdColumn)
                val capacity = if (cursor.isNull(capacityColumn)) null else cursor.getString(capacityColumn)
                val connectedOdfId = if (cursor.isNull(connectedOdfIdColumn)) null else cursor.getLong(connectedOdfIdColumn)
                val fatConnectionJson = if (cursor.isNull(fatConnectionColumn)) null else cursor.getString(fatConnectionColumn)
                // A NULL column is passed to the convertor as null, and the convertor decides what
                // that gives.
                val fatConnection = convertor.stringToFatConnectionList(fatConnectionJson)
                val fatId = if (cursor.isNull(fatIdColumn)) null else cursor.getLong(fatIdColumn)
                val fatLatLong = if (cursor.isNull(fatLatLongColumn)) null else cursor.getString(fatLatLongColumn)
                val fatName = if (cursor.isNull(fatNameColumn)) null else cursor.getString(fatNameColumn)
                val otbConnection = convertor.stringToOtbConnectionList(
                    if (cursor.isNull(otbConnectionColumn)) null else cursor.getString(otbConnectionColumn)
                )
                val secondarySplitter = if (cursor.isNull(secondarySplitterColumn)) null else cursor.getString(secondarySplitterColumn)
                val source = if (cursor.isNull(sourceColumn)) null else cursor.getString(sourceColumn)
                // The arguments are passed by position, so their order must follow the FatNew
                // constructor.
                val fat = FatNew(
                    capacity, connectedOdfId, fatConnection, fatId, fatLatLong,
                    fatName, otbConnection, secondarySplitter, source
                )
                // The position is null only when both coordinates are NULL. If either one is set,
                // both are read.
                val latLng = if (cursor.isNull(latitudeColumn) && cursor.isNull(longitudeColumn)) {
                    null
                } else {
                    val latitude = cursor.getDouble(latitudeColumn)
                    val longitude = cursor.getDouble(longitudeColumn)
                    LatLng(latitude, longitude)
                }
                list.add(VisionFat(id, fat, latLng, updatedLat, updatedLng, isFormFilled, surveyTypeId, orderId, userId))
            }
        } finally {
            // Runs whether the loop finishes or throws, so a failed row read still closes the
            // cursor before the error leaves call.
            cursor.close()
            query.e()
        }
        return list
    }
}
