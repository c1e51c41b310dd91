/*
 * Runs a prepared Room query and builds one ManholeFormEntity per cursor row, returning them in
 * cursor order. It reads the same kind of record as the handhole reader, with manholeID in place
 * of the handhole identifier. Nullable columns are null-checked and read as text or numbers,
 * isSynced becomes a Boolean, and the two encoded list columns, imagesEntityList and remarkList,
 * are decoded through the DAO's RoomDbDataConvertor. Indexes are resolved once by name before rows
 * are read, and the statement is released in the finally block after the cursor is closed.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.ManholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Wraps the DAO and a bound query so that the read can run later through call(); the query is
 * consumed by that call.
 */
class ManholeFormQueryCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val _statement: RoomSQLiteQuery
) : Callable<List<ManholeFormEntity>> {
    /**
     * Produces an empty list when no rows match, since the loop never appends anything.
     */
    override fun call(): List<ManholeFormEntity> {
        val _converter: RoomDbDataConvertor = dao.roomDbDataConvertor
        // Opens the cursor on the DAO's database; everything that follows sits inside try so the
        // cleanup in finally always runs.
        val _cursor = query(dao.__db, _statement, false)
        try {
            // Index lookups by name decouple this code from the SELECT's column order; an absent
            // column makes getColumnIndexOrThrow throw before the loop starts.
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfOrderId = getColumnIndexOrThrow(_cursor, "orderID")
            val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userID")
            val _cursorIndexOfManholeId = getColumnIndexOrThrow(_cursor, "manholeID")
            val _cursorIndexOfRemarks = getColumnIndexOrThrow(_cursor, "remarks")
            val _cursorIndexOfLatLng = getColumnIndexOrThrow(_cursor, "latLng")
            val _cursorIndexOfImagesPath = getColumnIndexOrThrow(_cursor, "imagesPath")
            val _cursorIndexOfImagesEntityList =
                getColumnIndexOrThrow(_cursor, "imagesEntityList")
            val _cursorIndexOfSurveyTypeId = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val _cursorIndexOfIsSynced = getColumnIndexOrThrow(_cursor, "isSynced")
            val _cursorIndexOfCreateAtTimeMillis =
                getColumnIndexOrThrow(_cursor, "createAtTimeMillis")
            val _cursorIndexOfCurrentTimeMillis =
                getColumnIndexOrThrow(_cursor, "currentTimeMillis")
            val _cursorIndexOfRemarkList = getColumnIndexOrThrow(_cursor, "remarkList")
            // Sized from the row count so the list holds every entity without resizing, for
            // example 8 rows give capacity 8.
            val _result: MutableList<ManholeFormEntity> =
                ArrayList<ManholeFormEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: ManholeFormEntity
                // isNull is tested before every nullable read because getInt and getLong return
                // primitives, so NULL and 0 would otherwise look alike.
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                val _tmpOrderId: String?
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
                }
                val _tmpUserId: String?
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                }
                // manholeID is kept as nullable text; a NULL column gives null, not an empty
                // string.
                val _tmpManholeId: String?
                if (_cursor.isNull(_cursorIndexOfManholeId)) {
                    _tmpManholeId = null
                } else {
                    _tmpManholeId = _cursor.getString(_cursorIndexOfManholeId)
                }
                val _tmpRemarks: String?
                if (_cursor.isNull(_cursorIndexOfRemarks)) {
                    _tmpRemarks = null
                } else {
                    _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks)
                }
                val _tmpLatLng: String?
                if (_cursor.isNull(_cursorIndexOfLatLng)) {
                    _tmpLatLng = null
                } else {
                    _tmpLatLng = _cursor.getString(_cursorIndexOfLatLng)
                }
                val _tmpImagesPath: String?
                if (_cursor.isNull(_cursorIndexOfImagesPath)) {
                    _tmpImagesPath = null
                } else {
                    _tmpImagesPath = _cursor.getString(_cursorIndexOfImagesPath)
                }
                val _tmpImagesEntityList: List<LocalImageEntity>
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfImagesEntityList)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfImagesEntityList)
                }
                // Null text from a NULL column is passed on to the converter, and whatever list it
                // returns becomes the entity's image list.
                _tmpImagesEntityList = _converter.toImagesEntityList(_tmp)
                val _tmpSurveyTypeId: Int?
                if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
                    _tmpSurveyTypeId = null
                } else {
                    _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                }
                val _tmpIsSynced: Boolean
                val _tmp_1: Int
                // No NULL check here: the stored integer maps to true when nonzero, so 1 gives
                // true and 0 gives false.
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced)
                _tmpIsSynced = _tmp_1 != 0
                val _tmpCreateAtTimeMillis: Long?
                if (_cursor.isNull(_cursorIndexOfCreateAtTimeMillis)) {
                    _tmpCreateAtTimeMillis = null
                } else {
                    _tmpCreateAtTimeMillis = _cursor.getLong(_cursorIndexOfCreateAtTimeMillis)
                }
                val _tmpCurrentTimeMillis: Long?
                if (_cursor.isNull(_cursorIndexOfCurrentTimeMillis)) {
                    _tmpCurrentTimeMillis = null
                } else {
                    _tmpCurrentTimeMillis = _cursor.getLong(_cursorIndexOfCurrentTimeMillis)
                }
                val _tmpRemarkList: List<Remark>
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfRemarkList)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfRemarkList)
                }
                // The encoded remarkList text is turned into a List<Remark>; the separate remarks
                // column above stays a plain String.
                _tmpRemarkList = _converter.stringToRemarksList(_tmp_2)
                // Values are passed by position, so this order must stay in step with
                // ManholeFormEntity's constructor parameters.
                _item = ManholeFormEntity(
                    _tmpId,
                    _tmpOrderId,
                    _tmpUserId,
                    _tmpManholeId,
                    _tmpRemarks,
                    _tmpLatLng,
                    _tmpImagesPath,
                    _tmpImagesEntityList,
                    _tmpSurveyTypeId,
                    _tmpIsSynced,
                    _tmpCreateAtTimeMillis,
                    _tmpCurrentTimeMillis,
                    _tmpRemarkList
                )
                _result.add(_item)
            }
            // Entities are complete before this return, so the cursor closing afterwards does not
            // affect them.
            return _result
        } finally {
            // This runs on return and also when a converter call throws, so the cursor is always
            // closed before _statement.release().
            _cursor.close()
            _statement.release()
        }
    }
}
