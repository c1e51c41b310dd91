/*
 * Runs a prepared query and maps at most its first row into a VisionFat. That object wraps a
 * FatNew built from nine columns and a LatLng built from latitude and longitude. The updatedLat
 * and updatedLng columns are passed on as two separate nullable doubles and are not merged into
 * the LatLng. Two of the FatNew columns are text that the dao's converter decodes into connection
 * lists. The cursor is closed and the statement released in a finally block.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.android.gms.maps.model.LatLng
import com.dravibex.fiverse.surveyor.data.local.entities.VisionFat
import com.dravibex.fiverse.surveyor.data.remote.response.FatNew
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * dao supplies the database (`__db`) and the converter. _statement is the query to run, with its
 * arguments already bound by the caller.
 */
internal class VisionFatCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val _statement: RoomSQLiteQuery,
) : Callable<VisionFat?> {
    override fun call(): VisionFat? {
        val _db = dao.__db
        val `__roomDbDataConvertor` = dao.__roomDbDataConvertor
        val `_cursor` = query(_db, _statement, false)
        try {
            // The query must return all eighteen columns named here, because getColumnIndexOrThrow
            // throws on any missing name.
            val `_columnIndexOfId` = getColumnIndexOrThrow(_cursor, "id")
            val `_columnIndexOfUpdatedLat` = getColumnIndexOrThrow(_cursor, "updatedLat")
            val `_columnIndexOfUpdatedLng` = getColumnIndexOrThrow(_cursor, "updatedLng")
            val `_columnIndexOfIsFormFilled` = getColumnIndexOrThrow(_cursor, "isFormFilled")
            val `_columnIndexOfSurveyTypeId` = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val `_columnIndexOfOrderId` = getColumnIndexOrThrow(_cursor, "orderId")
            val `_columnIndexOfUserId` = getColumnIndexOrThrow(_cursor, "userId")
            val `_columnIndexOfCapacity` = getColumnIndexOrThrow(_cursor, "capacity")
            val `_columnIndexOfConnectedOdfId` = getColumnIndexOrThrow(_cursor, "connected_odf_id")
            val `_columnIndexOfFatConnection` = getColumnIndexOrThrow(_cursor, "fatConnection")
            val `_columnIndexOfFatId` = getColumnIndexOrThrow(_cursor, "fat_id")
            val `_columnIndexOfFatLatLong` = getColumnIndexOrThrow(_cursor, "fat_lat_long")
            val `_columnIndexOfFatName` = getColumnIndexOrThrow(_cursor, "fat_name")
            val `_columnIndexOfOtbConnection` = getColumnIndexOrThrow(_cursor, "otbConnection")
            val `_columnIndexOfSecondarySplitter` = getColumnIndexOrThrow(_cursor, "secondarySplitter")
            val `_columnIndexOfSource` = getColumnIndexOrThrow(_cursor, "source")
            val `_columnIndexOfLatitude` = getColumnIndexOrThrow(_cursor, "latitude")
            val `_columnIndexOfLongitude` = getColumnIndexOrThrow(_cursor, "longitude")
            val _result: VisionFat?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int?
                if (_cursor.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_columnIndexOfId)
                }
                // updatedLat and updatedLng are checked one by one, so either can be null while
                // the other has a value. The location LatLng works differently.
                val _tmpUpdatedLat: Double?
                if (_cursor.isNull(_columnIndexOfUpdatedLat)) {
                    _tmpUpdatedLat = null
                } else {
                    _tmpUpdatedLat = _cursor.getDouble(_columnIndexOfUpdatedLat)
                }
                val _tmpUpdatedLng: Double?
                if (_cursor.isNull(_columnIndexOfUpdatedLng)) {
                    _tmpUpdatedLng = null
                } else {
                    _tmpUpdatedLng = _cursor.getDouble(_columnIndexOfUpdatedLng)
                }
                val _tmpIsFormFilled: Boolean?
                val _tmp: Int?
                if (_cursor.isNull(_columnIndexOfIsFormFilled)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_columnIndexOfIsFormFilled)
                }
                // Any non-zero stored value means true, 0 means false, and NULL stays null.
                _tmpIsFormFilled = if (_tmp == null) {
                    null
                } else {
                    _tmp != 0
                }
                val _tmpSurveyTypeId: Int?
                if (_cursor.isNull(_columnIndexOfSurveyTypeId)) {
                    _tmpSurveyTypeId = null
                } else {
                    _tmpSurveyTypeId = _cursor.getInt(_columnIndexOfSurveyTypeId)
                }
                val _tmpOrderId: String?
                if (_cursor.isNull(_columnIndexOfOrderId)) {
                    _tmpOrderId = null
                } else {
                    _tmpOrderId = _cursor.getString(_columnIndexOfOrderId)
                }
                val _tmpUserId: Int
                // userId is read without a NULL check into a non-null Int.
                _tmpUserId = _cursor.getInt(_columnIndexOfUserId)
                val _tmpCapacity: String?
                if (_cursor.isNull(_columnIndexOfCapacity)) {
                    _tmpCapacity = null
                } else {
                    _tmpCapacity = _cursor.getString(_columnIndexOfCapacity)
                }
                val _tmpConnectedOdfId: Long?
                if (_cursor.isNull(_columnIndexOfConnectedOdfId)) {
                    _tmpConnectedOdfId = null
                } else {
                    _tmpConnectedOdfId = _cursor.getLong(_columnIndexOfConnectedOdfId)
                }
                val _tmp_1: String?
                if (_cursor.isNull(_columnIndexOfFatConnection)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_columnIndexOfFatConnection)
                }
                // fatConnection and otbConnection each go through their own converter, which
                // decides what a NULL column becomes.
                val _tmpFatConnection = __roomDbDataConvertor.stringToFatConnectionList(_tmp_1)
                val _tmpFatId: Long?
                if (_cursor.isNull(_columnIndexOfFatId)) {
                    _tmpFatId = null
                } else {
                    _tmpFatId = _cursor.getLong(_columnIndexOfFatId)
                }
                val _tmpFatLatLong: String?
                if (_cursor.isNull(_columnIndexOfFatLatLong)) {
                    _tmpFatLatLong = null
                } else {
                    _tmpFatLatLong = _cursor.getString(_columnIndexOfFatLatLong)
                }
                val _tmpFatName: String?
                if (_cursor.isNull(_columnIndexOfFatName)) {
                    _tmpFatName = null
                } else {
                    _tmpFatName = _cursor.getString(_columnIndexOfFatName)
                }
                val _tmp_2: String?
                if (_cursor.isNull(_columnIndexOfOtbConnection)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_columnIndexOfOtbConnection)
                }
                val _tmpOtbConnection = __roomDbDataConvertor.stringToOtbConnectionList(_tmp_2)
                val _tmpSecondarySplitter: String?
                if (_cursor.isNull(_columnIndexOfSecondarySplitter)) {
                    _tmpSecondarySplitter = null
                } else {
                    _tmpSecondarySplitter = _cursor.getString(_columnIndexOfSecondarySplitter)
                }
                val _tmpSource: String?
                if (_cursor.isNull(_columnIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_columnIndexOfSource)
                }
                // FatNew takes its arguments by position in this order: capacity, the connected
                // ODF id, fatConnection, the fat id, the lat-long text, the name, otbConnection,
                // the splitter and the source.
                val _tmpFat: FatNew = FatNew(_tmpCapacity,_tmpConnectedOdfId,_tmpFatConnection,_tmpFatId,_tmpFatLatLong,_tmpFatName,_tmpOtbConnection,_tmpSecondarySplitter,_tmpSource)
                val _tmpLocation: LatLng?
                if (_cursor.isNull(_columnIndexOfLatitude) && _cursor.isNull(_columnIndexOfLongitude)) {
                    _tmpLocation = null
                } else {
                    _tmpLocation = LatLng(_cursor.getDouble(_columnIndexOfLatitude),_cursor.getDouble(_columnIndexOfLongitude))
                }
                // The argument order here differs from the column order: the location comes before
                // the two updated coordinates. orderId is forced with `!!`, so a NULL orderId
                // column throws NullPointerException.
                _result = VisionFat(_tmpId, _tmpFat, _tmpLocation, _tmpUpdatedLat, _tmpUpdatedLng, _tmpIsFormFilled, _tmpSurveyTypeId, _tmpOrderId!!, _tmpUserId)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Runs on every exit, including the `!!` throw above. It closes the cursor first and
            // then releases the statement.
            _cursor.close()
            _statement.release()
        }
    }
}
