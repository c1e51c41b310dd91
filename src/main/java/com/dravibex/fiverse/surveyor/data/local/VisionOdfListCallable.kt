/*
 * Maps each row of a query result to a VisionOdf that holds a nested OdfNew built from the ODF
 * columns, a LatLng from the latitude and longitude columns, and the survey type, order and user
 * fields. call() runs the statement on the DAO's database, resolves each column position by name
 * once, then reads every row by position. The fatConnection and odfConnection text columns are
 * turned into lists by RoomDbDataConvertor before OdfNew is built. A finally block closes the
 * cursor and releases the statement whether mapping succeeds or throws.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import com.dravibex.fiverse.surveyor.data.remote.response.OdfNew
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.util.concurrent.Callable

/**
 * Uses the DAO only for its __db field, alongside the statement that call() executes.
 */
class VisionOdfListCallable(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val _statement: G_2
) : Callable<List<VisionOdf>> {
    /**
     * Returns a fresh list, one VisionOdf per row in cursor order; an empty result gives an empty
     * list, and an exception from any row propagates after cleanup.
     */
    override fun call(): List<VisionOdf> {
        // Runs the query against the database and returns its cursor
        val _cursor: Cursor = i.t(dao.__db, _statement, false)
        try {
            // Each position is looked up by name once so that the row loop uses only indexes; the
            // strings are the query's result column names.
            val _cursorIndexOfId: Int = c_2.m(_cursor, "id")
            val _cursorIndexOfSurveyTypeId: Int =
                c_2.m(_cursor, "surveyTypeId")
            val _cursorIndexOfOrderId: Int = c_2.m(_cursor, "orderId")
            val _cursorIndexOfUserId: Int = c_2.m(_cursor, "userId")
            val _cursorIndexOfCapacity: Int = c_2.m(_cursor, "capacity")
            val _cursorIndexOfConnectedOltId: Int =
                c_2.m(_cursor, "connected_olt_id")
            val _cursorIndexOfFatConnection: Int =
                c_2.m(_cursor, "fatConnection")
            val _cursorIndexOfOdfConnection: Int =
                c_2.m(_cursor, "odfConnection")
            val _cursorIndexOfOdfId: Int = c_2.m(_cursor, "odf_id")
            val _cursorIndexOfOdfLatLong: Int = c_2.m(_cursor, "odf_lat_long")
            val _cursorIndexOfOdfName: Int = c_2.m(_cursor, "odf_name")
            val _cursorIndexOfPrimarySplitter: Int =
                c_2.m(_cursor, "primarySplitter")
            val _cursorIndexOfSource: Int = c_2.m(_cursor, "source")
            val _cursorIndexOfLatitude: Int = c_2.m(_cursor, "latitude")
            val _cursorIndexOfLongitude: Int = c_2.m(_cursor, "longitude")
            // Sized from the row count; zero rows skip the loop and return this empty list.
            val _result: MutableList<VisionOdf> = ArrayList<VisionOdf>(_cursor.getCount())
            // moveToNext walks from before the first row to past the last, reading each row once.
            while (_cursor.moveToNext()) {
                val _item: VisionOdf
                // isNull is checked before each nullable read so SQL NULL becomes Kotlin null
                // rather than a primitive default.
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                val _tmpSurveyTypeId: Int?
                if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
                    _tmpSurveyTypeId = null
                } else {
                    _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                }
                val _tmpOrderId: String?
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
                }
                val _tmpUserId: Int
                // userId is a non-null Int read without an isNull check; a NULL there is not
                // mapped to null, and getInt's result depends on the cursor implementation.
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
                val _tmpCapacity: String?
                if (_cursor.isNull(_cursorIndexOfCapacity)) {
                    _tmpCapacity = null
                } else {
                    _tmpCapacity = _cursor.getString(_cursorIndexOfCapacity)
                }
                val _tmpConnectedOltId: String?
                if (_cursor.isNull(_cursorIndexOfConnectedOltId)) {
                    _tmpConnectedOltId = null
                } else {
                    // connected_olt_id is read as text, so its value is kept as stored rather than
                    // parsed as a number.
                    _tmpConnectedOltId = _cursor.getString(_cursorIndexOfConnectedOltId)
                }
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfFatConnection)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFatConnection)
                }
                // Both connection columns pass through converters, which receive null when the
                // column is NULL, and their results become OdfNew's connection lists.
                val _tmpFatConnection = RoomDbDataConvertor.stringToFatConnectionList(_tmp)
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfOdfConnection)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfOdfConnection)
                }
                val _tmpOdfConnection = RoomDbDataConvertor.stringToOdfConnectionList(_tmp_1)
                val _tmpOdfId: Long?
                if (_cursor.isNull(_cursorIndexOfOdfId)) {
                    _tmpOdfId = null
                } else {
                    // odf_id is read as a Long, so values above 2147483647 keep their value.
                    _tmpOdfId = _cursor.getLong(_cursorIndexOfOdfId)
                }
                val _tmpOdfLatLong: String?
                if (_cursor.isNull(_cursorIndexOfOdfLatLong)) {
                    _tmpOdfLatLong = null
                } else {
                    _tmpOdfLatLong = _cursor.getString(_cursorIndexOfOdfLatLong)
                }
                val _tmpOdfName: String?
                if (_cursor.isNull(_cursorIndexOfOdfName)) {
                    _tmpOdfName = null
                } else {
                    _tmpOdfName = _cursor.getString(_cursorIndexOfOdfName)
                }
                val _tmpPrimarySplitter: String?
                if (_cursor.isNull(_cursorIndexOfPrimarySplitter)) {
                    _tmpPrimarySplitter = null
                } else {
                    _tmpPrimarySplitter = _cursor.getString(_cursorIndexOfPrimarySplitter)
                }
                val _tmpSource: String?
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource)
                }
                val _tmpOdfNew: OdfNew
                // OdfNew takes nine values from this row and is built even if every one is null,
                // so an item's odf is never null.
                _tmpOdfNew = OdfNew(
                    capacity = _tmpCapacity,
                    connectedOltId = _tmpConnectedOltId,
                    fatConnection = _tmpFatConnection,
                    odfConnection = _tmpOdfConnection,
                    odfId = _tmpOdfId,
                    odfLatLong = _tmpOdfLatLong,
                    odfName = _tmpOdfName,
                    primarySplitter = _tmpPrimarySplitter,
                    source = _tmpSource
                )
                // The embedded position is null only when both coordinates are null
                val _tmpLatLng: LatLng?
                if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLatLng = null
                } else {
                    // Reached when at least one coordinate is present; if only one is NULL it is
                    // still read with getDouble, and its value depends on the cursor
                    // implementation.
                    val _tmpLatitude: Double = _cursor.getDouble(_cursorIndexOfLatitude)
                    val _tmpLongitude: Double = _cursor.getDouble(_cursorIndexOfLongitude)
                    // LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so
                    // stored 92, 270 become 90, -90.
                    _tmpLatLng = LatLng(_tmpLatitude, _tmpLongitude)
                }
                _item = VisionOdf(
                    id = _tmpId,
                    latLng = _tmpLatLng,
                    odf = _tmpOdfNew,
                    surveyTypeId = _tmpSurveyTypeId,
                    orderId = _tmpOrderId,
                    userId = _tmpUserId
                )
                _result.add(_item)
            }
            // The list is complete before the finally block runs, so closing the cursor leaves the
            // result unchanged.
            return _result
        } finally {
            // Doing this in finally frees the cursor even when a getter or converter throws
            // mid-row.
            _cursor.close()
            // Releases the query
            _statement.e()
        }
    }
}
