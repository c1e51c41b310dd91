/*
 * Runs a prepared Room query and converts each cursor row into an OtbFormEntity, returning the
 * list in cursor order. Unlike the handhole and manhole readers, it has no image columns, and only
 * remarkList needs decoding, which goes through the DAO's RoomDbDataConvertor. Column indexes are
 * resolved once by name, each nullable value is null-checked before it is read, and isSynced
 * becomes a Boolean. The cursor is closed and _statement released in the finally block once
 * reading ends.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.surveyor.data.local.entities.OtbFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Keeps the DAO, used for its database and converter, and the bound query that call() executes.
 */
class OtbFormQueryCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val _statement: RoomSQLiteQuery
) : Callable<List<OtbFormEntity>> {
    /**
     * Yields an empty list for a query with no matching rows, since nothing is appended.
     */
    override fun call(): List<OtbFormEntity> {
        // Opens the cursor before try; from the next line on, any failure still reaches the
        // finally block's cleanup.
        val _cursor = query(dao.__db, _statement, false)
        try {
            // Looking up each index by name once keeps the per-row work to plain reads and makes
            // the SELECT's column order irrelevant; a missing name throws here.
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfOrderId = getColumnIndexOrThrow(_cursor, "orderID")
            val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userID")
            val _cursorIndexOfOtbId = getColumnIndexOrThrow(_cursor, "otbID")
            val _cursorIndexOfCableTypeId = getColumnIndexOrThrow(_cursor, "cableTypeId")
            val _cursorIndexOfCableNameId = getColumnIndexOrThrow(_cursor, "cableNameId")
            val _cursorIndexOfHomePassCount = getColumnIndexOrThrow(_cursor, "homePassCount")
            val _cursorIndexOfLatLng = getColumnIndexOrThrow(_cursor, "latLng")
            val _cursorIndexOfIsSynced = getColumnIndexOrThrow(_cursor, "isSynced")
            val _cursorIndexOfSurveyTypeId = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val _cursorIndexOfCreateAtTimeMillis = getColumnIndexOrThrow(_cursor, "createAtTimeMillis")
            val _cursorIndexOfCurrentTimeMillis = getColumnIndexOrThrow(_cursor, "currentTimeMillis")
            val _cursorIndexOfRemarkList = getColumnIndexOrThrow(_cursor, "remarkList")
            // Capacity equals the row count, so four rows give room for four entities with no
            // resizing.
            val _result: MutableList<OtbFormEntity> =
                ArrayList<OtbFormEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: OtbFormEntity
                // Each nullable field is tested with isNull first because getInt returns a
                // primitive, which would make NULL indistinguishable from 0.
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
                val _tmpOtbId: String?
                if (_cursor.isNull(_cursorIndexOfOtbId)) {
                    _tmpOtbId = null
                } else {
                    _tmpOtbId = _cursor.getString(_cursorIndexOfOtbId)
                }
                val _tmpCableTypeId: String?
                if (_cursor.isNull(_cursorIndexOfCableTypeId)) {
                    _tmpCableTypeId = null
                } else {
                    _tmpCableTypeId = _cursor.getString(_cursorIndexOfCableTypeId)
                }
                val _tmpCableNameId: String?
                if (_cursor.isNull(_cursorIndexOfCableNameId)) {
                    _tmpCableNameId = null
                } else {
                    _tmpCableNameId = _cursor.getString(_cursorIndexOfCableNameId)
                }
                // homePassCount is read as text, not as a number, so the entity receives whatever
                // string is stored.
                val _tmpHomePassCount: String?
                if (_cursor.isNull(_cursorIndexOfHomePassCount)) {
                    _tmpHomePassCount = null
                } else {
                    _tmpHomePassCount = _cursor.getString(_cursorIndexOfHomePassCount)
                }
                val _tmpLatLng: String?
                if (_cursor.isNull(_cursorIndexOfLatLng)) {
                    _tmpLatLng = null
                } else {
                    _tmpLatLng = _cursor.getString(_cursorIndexOfLatLng)
                }
                val _tmpIsSynced: Boolean
                val _tmp: Int
                // isSynced has no NULL check: the stored integer becomes true when nonzero, so 1
                // gives true and 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIsSynced)
                _tmpIsSynced = _tmp != 0
                // Here isSynced is read before surveyTypeId, matching where those values sit in
                // OtbFormEntity's constructor.
                val _tmpSurveyTypeId: Int?
                if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
                    _tmpSurveyTypeId = null
                } else {
                    _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                }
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
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfRemarkList)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfRemarkList)
                }
                // The converter is reached through the DAO on every row; the encoded text, or null
                // for a NULL column, is turned into a List<Remark>.
                _tmpRemarkList = dao.roomDbDataConvertor.stringToRemarksList(_tmp_1)
                // These 13 values are positional and must stay in the order of OtbFormEntity's
                // constructor parameters.
                _item = OtbFormEntity(
                    _tmpId,
                    _tmpOrderId,
                    _tmpUserId,
                    _tmpOtbId,
                    _tmpCableTypeId,
                    _tmpCableNameId,
                    _tmpHomePassCount,
                    _tmpLatLng,
                    _tmpIsSynced,
                    _tmpSurveyTypeId,
                    _tmpCreateAtTimeMillis,
                    _tmpCurrentTimeMillis,
                    _tmpRemarkList
                )
                _result.add(_item)
            }
            // The entities are fully built before this return, so closing the cursor afterwards
            // leaves them intact.
            return _result
        } finally {
            // This runs on return and on any exception, so the cursor is always closed before
            // _statement.release() is called.
            _cursor.close()
            _statement.release()
        }
    }
}
