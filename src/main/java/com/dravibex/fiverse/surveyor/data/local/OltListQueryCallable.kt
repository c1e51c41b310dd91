/*
 * Reads every row of an OLT query into a list of VisionOlt. call() passes the DAO's database and
 * the statement to i.t for a Cursor, takes each column's Int index from c_2.m once, then maps the
 * rows in cursor order. Three connectivity columns hold JSON text that Gson decodes into typed
 * lists. The remaining OLT columns are copied as nullable values, everything is packed into an
 * OltNew, and latitude/longitude become a LatLng. The cursor close and statement.e() are in
 * finally, so they run on every exit from call().
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.VisionOlt
import com.dravibex.fiverse.surveyor.data.remote.response.LinearConnectivity
import com.dravibex.fiverse.surveyor.data.remote.response.OltConnection
import com.dravibex.fiverse.surveyor.data.remote.response.OltNew
import com.dravibex.fiverse.surveyor.data.remote.response.RingConnectivity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.G_2
import t0.c_2
import app.map.callback.i
import java.lang.reflect.Type
import java.util.concurrent.Callable

/**
 * The constructor only stores the DAO and the G_2 statement; call() does all the work.
 */
@Suppress("UNCHECKED_CAST")
internal class OltListQueryCallable(
    private val `__dao`: SurveyorLocalServiceDao_Impl,
    private val statement: G_2,
) : Callable<List<VisionOlt>> {
    /**
     * Returns an empty list when the cursor has no rows, never null.
     */
    override fun call(): List<VisionOlt> {
        val _db: AirtelFtthDbSchema_Impl = `__dao`.__db
        val converter: RoomDbDataConvertor = `__dao`.converter
        val _cursor: Cursor = i.t(_db, statement, false)
        try {
            // Each index is found once, before the loop, and reused for every row.
            val _cursorIndexOfId: Int = c_2.m(_cursor, "id")
            val _cursorIndexOfSurveyTypeId: Int = c_2.m(_cursor, "surveyTypeId")
            val _cursorIndexOfOrderId: Int = c_2.m(_cursor, "orderId")
            val _cursorIndexOfUserId: Int = c_2.m(_cursor, "userId")
            val _cursorIndexOfLinearConnectivity: Int =
                c_2.m(_cursor, "linear_connectivity")
            val _cursorIndexOfOltConnection: Int = c_2.m(_cursor, "oltConnection")
            val _cursorIndexOfOltId: Int = c_2.m(_cursor, "olt_id")
            val _cursorIndexOfOltLatLong: Int = c_2.m(_cursor, "olt_lat_long")
            val _cursorIndexOfOltName: Int = c_2.m(_cursor, "olt_name")
            val _cursorIndexOfRingConnectivity: Int =
                c_2.m(_cursor, "ring_connectivity")
            val _cursorIndexOfSource: Int = c_2.m(_cursor, "source")
            val _cursorIndexOfLatitude: Int = c_2.m(_cursor, "latitude")
            val _cursorIndexOfLongitude: Int = c_2.m(_cursor, "longitude")
            // The list is sized to the row count. For example, 7 rows give capacity 7, so no
            // growth happens while adding.
            val _result: MutableList<VisionOlt> = ArrayList<VisionOlt>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: VisionOlt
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
                // userId has no isNull check and reaches VisionOlt as a non-null Int.
                val _tmpUserId: Int
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
                val _tmp_linearConnectivity: String?
                if (_cursor.isNull(_cursorIndexOfLinearConnectivity)) {
                    _tmp_linearConnectivity = null
                } else {
                    _tmp_linearConnectivity = _cursor.getString(_cursorIndexOfLinearConnectivity)
                }
                // The anonymous TypeToken subclass keeps the List<LinearConnectivity> type
                // argument at runtime. Gson needs it to build elements of that class rather than
                // generic maps.
                val _listType_linearConnectivity: Type =
                    object : TypeToken<List<LinearConnectivity?>?>() {
                    }.getType()
                // Gson returns null for a null string, so a NULL linear_connectivity column gives
                // a null list, while the text [] gives an empty list. A new Gson instance is
                // created for each decoded column.
                val _tmpLinearConnectivity: List<LinearConnectivity>? =
                    Gson().fromJson<List<LinearConnectivity>>(_tmp_linearConnectivity,
                        _listType_linearConnectivity)
                val _tmp_oltConnection: String?
                if (_cursor.isNull(_cursorIndexOfOltConnection)) {
                    _tmp_oltConnection = null
                } else {
                    _tmp_oltConnection = _cursor.getString(_cursorIndexOfOltConnection)
                }
                // oltConnection follows the same TypeToken-plus-Gson path and is decoded into
                // OltConnection elements.
                val _listType_oltConnection: Type = object : TypeToken<List<OltConnection?>?>() {
                }.getType()
                val _tmpOltConnection: List<OltConnection>? =
                    Gson().fromJson<List<OltConnection>>(_tmp_oltConnection, _listType_oltConnection)
                // olt_id is read as text here, whereas the ODF reader reads odf_id as Long.
                val _tmpOlt_id: String?
                if (_cursor.isNull(_cursorIndexOfOltId)) {
                    _tmpOlt_id = null
                } else {
                    _tmpOlt_id = _cursor.getString(_cursorIndexOfOltId)
                }
                val _tmpOlt_lat_long: String?
                if (_cursor.isNull(_cursorIndexOfOltLatLong)) {
                    _tmpOlt_lat_long = null
                } else {
                    _tmpOlt_lat_long = _cursor.getString(_cursorIndexOfOltLatLong)
                }
                val _tmpOlt_name: String?
                if (_cursor.isNull(_cursorIndexOfOltName)) {
                    _tmpOlt_name = null
                } else {
                    _tmpOlt_name = _cursor.getString(_cursorIndexOfOltName)
                }
                val _tmp_ringConnectivity: String?
                if (_cursor.isNull(_cursorIndexOfRingConnectivity)) {
                    _tmp_ringConnectivity = null
                } else {
                    _tmp_ringConnectivity = _cursor.getString(_cursorIndexOfRingConnectivity)
                }
                // ring_connectivity is decoded the same way. Malformed JSON in any of the three
                // columns makes fromJson throw, which leaves call() through finally with no list
                // returned.
                val _listType_ringConnectivity: Type =
                    object : TypeToken<List<RingConnectivity?>?>() {
                    }.getType()
                val _tmpRingConnectivity: List<RingConnectivity>? =
                    Gson().fromJson<List<RingConnectivity>>(_tmp_ringConnectivity,
                        _listType_ringConnectivity)
                val _tmpSource: String?
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource)
                }
                // OltNew receives linear connectivity, OLT connection, id, lat/long text, name,
                // ring connectivity and source, in that order. The String? arguments in the middle
                // could be swapped without a compile error.
                val _tmp: OltNew =
                    OltNew(_tmpLinearConnectivity, _tmpOltConnection, _tmpOlt_id, _tmpOlt_lat_long,
                        _tmpOlt_name, _tmpRingConnectivity, _tmpSource)
                // The position is only absent when both coordinates are null
                val _tmpLatLng: LatLng?
                if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLatLng = null
                } else {
                    _tmpLatLng =
                        LatLng(_cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude))
                }
                // VisionOlt is built with the same argument layout as VisionOdf: id, the OltNew,
                // position, survey type, order, user.
                _item = VisionOlt(_tmpId, _tmp, _tmpLatLng, _tmpSurveyTypeId, _tmpOrderId, _tmpUserId)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // statement.e() follows the cursor close and runs even when decoding a row throws.
            statement.e()
        }
    }
}
