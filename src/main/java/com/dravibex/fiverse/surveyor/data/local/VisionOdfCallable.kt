/*
 * Runs a prepared query on the DAO's database and maps each row to a VisionOdf made of three
 * parts: the row's own id, surveyTypeId, orderId and userId; an OdfNew built from nine ODF
 * columns, two of them list text converted by the DAO's RoomDbDataConvertor; and a LatLng built
 * from the latitude and longitude columns. Column indexes are resolved once, every row is read in
 * cursor order, and the cursor is closed and the query released after the loop or on any
 * exception.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import com.dravibex.fiverse.surveyor.data.remote.response.OdfNew
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.RoomSQLiteQuery
import java.util.concurrent.Callable
import t0.CursorUtil
import app.map.callback.DBUtil

class VisionOdfCallable(val dao: SurveyorLocalServiceDao_Impl, val query: RoomSQLiteQuery) : Callable<List<VisionOdf>> {
    override fun call(): List<VisionOdf> {
        val database: AirtelFtthDbSchema_Impl = dao.database
        val converter: RoomDbDataConvertor = dao.roomDbDataConvertor
        val cursor: Cursor = DBUtil.query(database, query, false)
        try {
            // Fifteen columns are required by name, and the names mix styles, such as orderId
            // against odf_id and connected_olt_id, so each must match the table exactly.
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val surveyTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "surveyTypeId")
            val orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId")
            val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val capacityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "capacity")
            val connectedOltIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connected_olt_id")
            val fatConnectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fatConnection")
            val odfConnectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "odfConnection")
            val odfIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "odf_id")
            val odfLatLongIndex = CursorUtil.getColumnIndexOrThrow(cursor, "odf_lat_long")
            val odfNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "odf_name")
            val primarySplitterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primarySplitter")
            val sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source")
            val latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude")
            val longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude")
            val result = ArrayList<VisionOdf>(cursor.count)
            while (cursor.moveToNext()) {
                val id: Int? = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                val surveyTypeId: Int? = if (cursor.isNull(surveyTypeIdIndex)) null else cursor.getInt(surveyTypeIdIndex)
                val orderId: String? = if (cursor.isNull(orderIdIndex)) null else cursor.getString(orderIdIndex)
                // userId is read without a null check because VisionOdf takes a non-null Int for
                // it.
                val userId: Int = cursor.getInt(userIdIndex)
                val capacity: String? = if (cursor.isNull(capacityIndex)) null else cursor.getString(capacityIndex)
                val connectedOltId: String? = if (cursor.isNull(connectedOltIdIndex)) null else cursor.getString(connectedOltIdIndex)
                // Both connection columns hold text that the converter turns into lists; a NULL
                // column is passed on as null for the converter to handle.
                val fatConnectionJson: String? = if (cursor.isNull(fatConnectionIndex)) null else cursor.getString(fatConnectionIndex)
                val fatConnection = converter.toFatConnectionList(fatConnectionJson)
                val odfConnection = converter.toOdfConnectionList(if (cursor.isNull(odfConnectionIndex)) null else cursor.getString(odfConnectionIndex))
                // odf_id is read as a Long, unlike the Int row id.
                val odfId: Long? = if (cursor.isNull(odfIdIndex)) null else cursor.getLong(odfIdIndex)
                val odfLatLong: String? = if (cursor.isNull(odfLatLongIndex)) null else cursor.getString(odfLatLongIndex)
                val odfName: String? = if (cursor.isNull(odfNameIndex)) null else cursor.getString(odfNameIndex)
                val primarySplitter: String? = if (cursor.isNull(primarySplitterIndex)) null else cursor.getString(primarySplitterIndex)
                val source: String? = if (cursor.isNull(sourceIndex)) null else cursor.getString(sourceIndex)
                // The nine arguments are positional and follow the OdfNew constructor order, which
                // is also the column order above.
                val odfNew = OdfNew(capacity, connectedOltId, fatConnection, odfConnection, odfId, odfLatLong, odfName, primarySplitter, source)
                // The embedded LatLng is null only when both of its columns are null
                val latLng: LatLng? = if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                    null
                } else {
                    // When only one of the two columns is null, this branch still runs and reads
                    // both. The LatLng constructor clamps latitude into -90..90 and wraps
                    // longitude into -180..180, so a stored longitude of 190 becomes -170.
                    LatLng(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex))
                }
                // Argument order follows VisionOdf's constructor, which puts orderId after
                // surveyTypeId, unlike the column order.
                result.add(VisionOdf(id, odfNew, latLng, surveyTypeId, orderId, userId))
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
