/*
 * Reads the rows of a prepared Room query over handhole forms and turns each one into a
 * HandholeFormEntity. The DAO supplies the database, and the RoomSQLiteQuery supplies the SQL and
 * its bound arguments. call() runs the query once and looks up all thirteen column indexes before
 * reading any row. It then walks the cursor, turning SQL NULLs into Kotlin nulls and decoding the
 * two list columns through RoomDbDataConvertor. Because call() releases _statement when it exits,
 * the query belongs to this object once it is passed in, and the caller must not reuse it
 * afterwards.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.HandholeFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Implements Callable, so building an instance only stores the DAO and the query; nothing touches
 * the database until call() is invoked.
 */
@Suppress("UNCHECKED_CAST")
class HandholeFormsQuery(
    val dao: SurveyorLocalServiceDao_Impl,
    val _statement: RoomSQLiteQuery,
) : Callable<List<HandholeFormEntity>> {
    override fun call(): List<HandholeFormEntity> {
        // The query runs against the database instance held in the DAO's __db field, not one
        // chosen here.
        val `__db`: AirtelFtthDbSchema_Impl = dao.`__db`
        // The cursor is opened before the try block, so the finally block's cleanup applies only
        // once a cursor exists.
        val _cursor: Cursor = query(`__db`, _statement, false)
        try {
            // Each column index is resolved once, outside the loop, so every row is read by plain
            // int position. If a column is missing from the result set, getColumnIndexOrThrow
            // throws here before any row is read, and the finally block still runs.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
            val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
            val _cursorIndexOfHandholeID: Int = getColumnIndexOrThrow(_cursor, "handholeID")
            val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_cursor, "remarks")
            val _cursorIndexOfLatLng: Int = getColumnIndexOrThrow(_cursor, "latLng")
            val _cursorIndexOfImagesPath: Int = getColumnIndexOrThrow(_cursor, "imagesPath")
            val _cursorIndexOfImagesEntityList: Int = getColumnIndexOrThrow(_cursor, "imagesEntityList")
            val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
            val _cursorIndexOfCreateAtTimeMillis: Int = getColumnIndexOrThrow(_cursor, "createAtTimeMillis")
            val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor, "currentTimeMillis")
            val _cursorIndexOfRemarkList: Int = getColumnIndexOrThrow(_cursor, "remarkList")
            // The list is presized to the row count. A query that matches no rows returns an empty
            // list, not null.
            val _result: MutableList<HandholeFormEntity> = ArrayList<HandholeFormEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: HandholeFormEntity
                // Every nullable column follows this pattern: isNull is checked first, so a SQL
                // NULL becomes a Kotlin null instead of whatever default the typed getter would
                // give.
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                val _tmpOrderID: String?
                if (_cursor.isNull(_cursorIndexOfOrderID)) {
                    _tmpOrderID = null
                } else {
                    _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID)
                }
                val _tmpUserID: String?
                if (_cursor.isNull(_cursorIndexOfUserID)) {
                    _tmpUserID = null
                } else {
                    _tmpUserID = _cursor.getString(_cursorIndexOfUserID)
                }
                val _tmpHandholeID: String?
                if (_cursor.isNull(_cursorIndexOfHandholeID)) {
                    _tmpHandholeID = null
                } else {
                    _tmpHandholeID = _cursor.getString(_cursorIndexOfHandholeID)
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
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfImagesEntityList)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfImagesEntityList)
                }
                // The raw text, which is null when the column is NULL, is decoded by
                // toImagesEntityList. Its non-null List return type means the entity always
                // receives a list object.
                val _tmpImagesEntityList: List<LocalImageEntity> = RoomDbDataConvertor.toImagesEntityList(_tmp)
                val _tmpSurveyTypeId: Int?
                if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
                    _tmpSurveyTypeId = null
                } else {
                    _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                }
                // isSynced is read without an isNull check and is stored as an integer flag. A
                // value of 0 gives false and any other value gives true, so 1 and 2 both read as
                // synced.
                val _tmpIsSynced: Boolean
                val _tmp_1: Int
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
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfRemarkList)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfRemarkList)
                }
                // remarkList holds the serialized Remark objects. It is separate from the
                // plain-text remarks column read above, and both are passed to the entity.
                val _tmpRemarkList: List<Remark> = RoomDbDataConvertor.stringToRemarksList(_tmp_2)
                // The constructor is called positionally, so the argument order must match
                // HandholeFormEntity's parameter order. Adding or reordering a field there means
                // updating both the column lookups and this call.
                _item = HandholeFormEntity(_tmpId,_tmpOrderID,_tmpUserID,_tmpHandholeID,_tmpRemarks,_tmpLatLng,_tmpImagesPath,_tmpImagesEntityList,_tmpSurveyTypeId,_tmpIsSynced,_tmpCreateAtTimeMillis,_tmpCurrentTimeMillis,_tmpRemarkList)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed first and _statement.release() runs second. Both run whether the
            // mapping succeeds or fails.
            _cursor.close()
            _statement.release()
        }
    }
}
