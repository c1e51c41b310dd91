/*
 * Reads every row of an ODF query into a list of VisionOdf. call() takes the database and
 * RoomDbDataConvertor from the DAO, passes the database and statement to i.t to get a Cursor, and
 * obtains each column's Int index from c_2.m once before the loop. For each row, the ODF columns
 * are packed into an OdfNew, with fatConnection and odfConnection decoded by the converter, and
 * latitude/longitude become a LatLng. Closing the cursor and calling statement.e() sit in finally,
 * so they run whether mapping returns or throws.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOdf
import com.dravibex.fiverse.surveyor.data.remote.response.OdfNew
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.util.concurrent.Callable

/**
 * statement is typed G_2 and is passed to i.t unchanged. The constructor does no work beyond
 * storing its two arguments.
 */
@Suppress("UNCHECKED_CAST")
internal class OdfListQueryCallable(
    private val `__dao`: SurveyorLocalServiceDao_Impl,
    private val statement: G_2,
) : Callable<List<VisionOdf>> {
    /**
     * An empty cursor yields an empty list. Otherwise rows come back in cursor order, one
     * VisionOdf each.
     */
    override fun call(): List<VisionOdf> {
        val _db: AirtelFtthDbSchema_Impl = `__dao`.__db
        val converter: RoomDbDataConvertor = `__dao`.converter
        val _cursor: Cursor = i.t(_db, statement, false)
        try {
            // The column indexes are stored once and reused for every row inside the loop.
            val _cursorIndexOfId: Int = c_2.m(_cursor, "id")
            val _cursorIndexOfSurveyTypeId: Int = c_2.m(_cursor, "surveyTypeId")
            val _cursorIndexOfOrderId: Int = c_2.m(_cursor, "orderId")
            val _cursorIndexOfUserId: Int = c_2.m(_cursor, "userId")
            val _cursorIndexOfCapacity: Int = c_2.m(_cursor, "capacity")
            val _cursorIndexOfConnectedOltId: Int =
                c_2.m(_cursor, "connected_olt_id")
            val _cursorIndexOfFatConnection: Int = c_2.m(_cursor, "fatConnection")
            val _cursorIndexOfOdfConnection: Int = c_2.m(_cursor, "odfConnection")
            val _cursorIndexOfOdfId: Int = c_2.m(_cursor, "odf_id")
            val _cursorIndexOfOdfLatLong: Int = c_2.m(_cursor, "odf_lat_long")
            val _cursorIndexOfOdfName: Int = c_2.m(_cursor, "odf_name")
            val _cursorIndexOfPrimarySplitter: Int = c_2.m(_cursor, "primarySplitter")
            val _cursorIndexOfSource: Int = c_2.m(_cursor, "source")
            val _cursorIndexOfLatitude: Int = c_2.m(_cursor, "latitude")
            val _cursorIndexOfLongitude: Int = c_2.m(_cursor, "longitude")
            // The list capacity is the cursor's row count; for example, 4 rows give capacity 4.
            val _result: MutableList<VisionOdf> = ArrayList<VisionOdf>(_cursor.getCount())
            // moveToNext advances from before the first row, so each row is visited once and zero
            // rows skip the loop.
            while (_cursor.moveToNext()) {
                val _item: VisionOdf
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
                // Unlike the building reader, orderId here stays String? all the way into
                // VisionOdf, with no non-null assertion.
                val _tmpOrderId: String?
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
                }
                // userId is read without an isNull check and reaches VisionOdf as a non-null Int.
                val _tmpUserId: Int
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
                val _tmpCapacity: String?
                if (_cursor.isNull(_cursorIndexOfCapacity)) {
                    _tmpCapacity = null
                } else {
                    _tmpCapacity = _cursor.getString(_cursorIndexOfCapacity)
                }
                val _tmpConnected_olt_id: String?
                if (_cursor.isNull(_cursorIndexOfConnectedOltId)) {
                    _tmpConnected_olt_id = null
                } else {
                    _tmpConnected_olt_id = _cursor.getString(_cursorIndexOfConnectedOltId)
                }
                val _tmp_fatConnection: String?
                if (_cursor.isNull(_cursorIndexOfFatConnection)) {
                    _tmp_fatConnection = null
                } else {
                    _tmp_fatConnection = _cursor.getString(_cursorIndexOfFatConnection)
                }
                // The fatConnection text goes to the converter unchanged, null included, and the
                // converter's result becomes the OdfNew field. odfConnection below follows the
                // same path.
                val _tmpFatConnection =
                    converter.stringToFatConnectionList(_tmp_fatConnection)
                val _tmp_odfConnection: String?
                if (_cursor.isNull(_cursorIndexOfOdfConnection)) {
                    _tmp_odfConnection = null
                } else {
                    _tmp_odfConnection = _cursor.getString(_cursorIndexOfOdfConnection)
                }
                val _tmpOdfConnection =
                    converter.stringToOdfConnectionList(_tmp_odfConnection)
                // odf_id is read as Long?, while odf_lat_long is kept as raw text in OdfNew.
                val _tmpOdf_id: Long?
                if (_cursor.isNull(_cursorIndexOfOdfId)) {
                    _tmpOdf_id = null
                } else {
                    _tmpOdf_id = _cursor.getLong(_cursorIndexOfOdfId)
                }
                val _tmpOdf_lat_long: String?
                if (_cursor.isNull(_cursorIndexOfOdfLatLong)) {
                    _tmpOdf_lat_long = null
                } else {
                    _tmpOdf_lat_long = _cursor.getString(_cursorIndexOfOdfLatLong)
                }
                val _tmpOdf_name: String?
                if (_cursor.isNull(_cursorIndexOfOdfName)) {
                    _tmpOdf_name = null
                } else {
                    _tmpOdf_name = _cursor.getString(_cursorIndexOfOdfName)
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
                // The nine ODF columns go to OdfNew positionally. Most of them are String?, so a
                // swapped pair would compile and store text in the wrong field.
                val _tmp: OdfNew =
                    OdfNew(_tmpCapacity, _tmpConnected_olt_id, _tmpFatConnection, _tmpOdfConnection, _tmpOdf_id, _tmpOdf_lat_long, _tmpOdf_name, _tmpPrimarySplitter, _tmpSource)
                // The position is only absent when both coordinates are null
                val _tmpLatLng: LatLng?
                if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLatLng = null
                } else {
                    _tmpLatLng =
                        LatLng(_cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude))
                }
                // VisionOdf takes its arguments in this order: id, the OdfNew, the LatLng,
                // surveyTypeId, orderId, userId.
                _item = VisionOdf(_tmpId, _tmp, _tmpLatLng, _tmpSurveyTypeId, _tmpOrderId, _tmpUserId)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // statement.e() runs after the cursor is closed, on both the normal and the
            // exceptional path.
            statement.e()
        }
    }
}
