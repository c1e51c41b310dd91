/*
 * Converts each row of a query result into a VisionFat made of a nested FatNew from the FAT
 * columns, a LatLng from the latitude and longitude columns, separate updatedLat and updatedLng
 * values, and the survey fields. Calling call() runs the statement against the DAO's database,
 * resolves every column position by name before the loop, and reads the rows by those positions.
 * fatConnection and otbConnection are stored as text and turned into lists by RoomDbDataConvertor.
 * A finally block closes the cursor and releases the statement on both success and failure.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.remote.response.FatNew
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.util.concurrent.Callable

/**
 * Only the DAO's __db field is used here, together with the statement passed in; neither is
 * reassigned.
 */
class VisionFatListCallable2(
    private val dao: SurveyorLocalServiceDao_Impl,
    private val _statement: G_2
) : Callable<List<VisionFat>> {
    /**
     * Returns a new list in cursor order with one VisionFat per row; no rows gives an empty list,
     * and an exception from any row propagates once cleanup has run.
     */
    override fun call(): List<VisionFat> {
        // Runs the query against the database and returns its cursor
        val _cursor: Cursor = i.t(dao.__db, _statement, false)
        try {
            // Resolving positions once by name means each row needs only indexed reads; the names
            // are the query's result columns.
            val _cursorIndexOfId: Int = c_2.m(_cursor, "id")
            val _cursorIndexOfUpdatedLat: Int = c_2.m(_cursor, "updatedLat")
            val _cursorIndexOfUpdatedLng: Int = c_2.m(_cursor, "updatedLng")
            val _cursorIndexOfIsFormFilled: Int =
                c_2.m(_cursor, "isFormFilled")
            val _cursorIndexOfSurveyTypeId: Int =
                c_2.m(_cursor, "surveyTypeId")
            val _cursorIndexOfOrderId: Int = c_2.m(_cursor, "orderId")
            val _cursorIndexOfUserId: Int = c_2.m(_cursor, "userId")
            val _cursorIndexOfCapacity: Int = c_2.m(_cursor, "capacity")
            val _cursorIndexOfConnectedOdfId: Int =
                c_2.m(_cursor, "connected_odf_id")
            val _cursorIndexOfFatConnection: Int =
                c_2.m(_cursor, "fatConnection")
            val _cursorIndexOfFatId: Int = c_2.m(_cursor, "fat_id")
            val _cursorIndexOfFatLatLong: Int = c_2.m(_cursor, "fat_lat_long")
            val _cursorIndexOfFatName: Int = c_2.m(_cursor, "fat_name")
            val _cursorIndexOfOtbConnection: Int =
                c_2.m(_cursor, "otbConnection")
            val _cursorIndexOfSecondarySplitter: Int =
                c_2.m(_cursor, "secondarySplitter")
            val _cursorIndexOfSource: Int = c_2.m(_cursor, "source")
            val _cursorIndexOfLatitude: Int = c_2.m(_cursor, "latitude")
            val _cursorIndexOfLongitude: Int = c_2.m(_cursor, "longitude")
            // The list is pre-sized by row count, and an empty cursor leaves it empty for return.
            val _result: MutableList<VisionFat> = ArrayList<VisionFat>(_cursor.getCount())
            // moveToNext moves from before the first row through the last, then returns false, so
            // each row is read once.
            while (_cursor.moveToNext()) {
                val _item: VisionFat
                // Checking isNull before each read maps SQL NULL to Kotlin null instead of the
                // getter's primitive value.
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                val _tmpUpdatedLat: Double?
                if (_cursor.isNull(_cursorIndexOfUpdatedLat)) {
                    _tmpUpdatedLat = null
                } else {
                    // updatedLat and updatedLng are separate nullable values read one by one, so
                    // either can be null on its own.
                    _tmpUpdatedLat = _cursor.getDouble(_cursorIndexOfUpdatedLat)
                }
                val _tmpUpdatedLng: Double?
                if (_cursor.isNull(_cursorIndexOfUpdatedLng)) {
                    _tmpUpdatedLng = null
                } else {
                    _tmpUpdatedLng = _cursor.getDouble(_cursorIndexOfUpdatedLng)
                }
                val _tmpIsFormFilled: Boolean?
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfIsFormFilled)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsFormFilled)
                }
                // Stored 0 gives false, any other integer such as 1 or 7 gives true, and NULL
                // gives null.
                _tmpIsFormFilled = if (_tmp == null) null else _tmp != 0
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
                // userId skips the isNull check because it is a non-null Int; for a NULL column,
                // getInt's result depends on the cursor implementation.
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
                val _tmpCapacity: String?
                if (_cursor.isNull(_cursorIndexOfCapacity)) {
                    _tmpCapacity = null
                } else {
                    _tmpCapacity = _cursor.getString(_cursorIndexOfCapacity)
                }
                val _tmpConnectedOdfId: Long?
                if (_cursor.isNull(_cursorIndexOfConnectedOdfId)) {
                    _tmpConnectedOdfId = null
                } else {
                    // connected_odf_id is fetched with getLong, keeping ids beyond the Int range
                    // such as 4000000000.
                    _tmpConnectedOdfId = _cursor.getLong(_cursorIndexOfConnectedOdfId)
                }
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfFatConnection)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfFatConnection)
                }
                // The converter turns the fatConnection text into the list kept on FatNew; a NULL
                // column passes null.
                val _tmpFatConnection = RoomDbDataConvertor.stringToFatConnectionList(_tmp_1)
                val _tmpFatId: Long?
                if (_cursor.isNull(_cursorIndexOfFatId)) {
                    _tmpFatId = null
                } else {
                    _tmpFatId = _cursor.getLong(_cursorIndexOfFatId)
                }
                val _tmpFatLatLong: String?
                if (_cursor.isNull(_cursorIndexOfFatLatLong)) {
                    _tmpFatLatLong = null
                } else {
                    _tmpFatLatLong = _cursor.getString(_cursorIndexOfFatLatLong)
                }
                val _tmpFatName: String?
                if (_cursor.isNull(_cursorIndexOfFatName)) {
                    _tmpFatName = null
                } else {
                    _tmpFatName = _cursor.getString(_cursorIndexOfFatName)
                }
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfOtbConnection)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfOtbConnection)
                }
                // otbConnection has its own converter and is handled the same way, null in for a
                // NULL column.
                val _tmpOtbConnection = RoomDbDataConvertor.stringToOtbConnectionList(_tmp_2)
                val _tmpSecondarySplitter: String?
                if (_cursor.isNull(_cursorIndexOfSecondarySplitter)) {
                    _tmpSecondarySplitter = null
                } else {
                    _tmpSecondarySplitter = _cursor.getString(_cursorIndexOfSecondarySplitter)
                }
                val _tmpSource: String?
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource)
                }
                val _tmpFatNew: FatNew
                // FatNew takes nine values from the row and is always created, even with every
                // value null, so no item has a null fatNew.
                _tmpFatNew = FatNew(
                    capacity = _tmpCapacity,
                    connectedOdfId = _tmpConnectedOdfId,
                    fatConnection = _tmpFatConnection,
                    fatId = _tmpFatId,
                    fatLatLong = _tmpFatLatLong,
                    fatName = _tmpFatName,
                    otbConnection = _tmpOtbConnection,
                    secondarySplitter = _tmpSecondarySplitter,
                    source = _tmpSource
                )
                // The embedded position is null only when both coordinates are null
                val _tmpLatLng: LatLng?
                if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLatLng = null
                } else {
                    // Entered when at least one coordinate is set; a lone NULL coordinate is still
                    // read with getDouble, giving a value that depends on the cursor
                    // implementation.
                    val _tmpLatitude: Double = _cursor.getDouble(_cursorIndexOfLatitude)
                    val _tmpLongitude: Double = _cursor.getDouble(_cursorIndexOfLongitude)
                    // LatLng clamps latitude into -90..90 and wraps longitude into -180..180;
                    // stored -95, -190 become -90, 170.
                    _tmpLatLng = LatLng(_tmpLatitude, _tmpLongitude)
                }
                // The FatNew and LatLng given to this item are built for this row only and are not
                // shared.
                _item = VisionFat(
                    id = _tmpId,
                    latLng = _tmpLatLng,
                    fatNew = _tmpFatNew,
                    updatedLat = _tmpUpdatedLat,
                    updatedLng = _tmpUpdatedLng,
                    isFormFilled = _tmpIsFormFilled,
                    surveyTypeId = _tmpSurveyTypeId,
                    orderId = _tmpOrderId,
                    userId = _tmpUserId
                )
                _result.add(_item)
            }
            // The list is final before the finally block runs, so cursor cleanup cannot change the
            // result.
            return _result
        } finally {
            // Cleanup in finally also frees the cursor when reading or converting a row throws.
            _cursor.close()
            // Releases the query
            _statement.e()
        }
    }
}
