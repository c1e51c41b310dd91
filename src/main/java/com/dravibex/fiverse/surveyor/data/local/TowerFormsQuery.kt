/*
 * Loads tower survey forms from a prepared Room query into TowerFormEntity objects. call() runs
 * the statement on the DAO's database, finds the nine column indexes once, and reads each row.
 * towerId, userID and surveyTypeId are read as plain numbers without null checks, and isExpanded
 * is a three-state flag. orderID must be non-null, because the constructor receives it through !!.
 * The cursor and _statement are released when call() exits, whether the list was built or a
 * failure occurred.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.TowerFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Implements Callable; the query runs only inside call(), and the caller must not reuse _statement
 * afterwards.
 */
@Suppress("UNCHECKED_CAST")
class TowerFormsQuery(
    val dao: SurveyorLocalServiceDao_Impl,
    val _statement: RoomSQLiteQuery,
) : Callable<List<TowerFormEntity>> {
    override fun call(): List<TowerFormEntity> {
        val `__db`: AirtelFtthDbSchema_Impl = dao.`__db`
        val _cursor: Cursor = query(`__db`, _statement, false)
        try {
            // Indexes are resolved once, before the loop. A column missing from the result set
            // makes getColumnIndexOrThrow throw before any row is read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTowerId: Int = getColumnIndexOrThrow(_cursor, "towerId")
            val _cursorIndexOfShaftCount: Int = getColumnIndexOrThrow(_cursor, "shaftCount")
            val _cursorIndexOfBuildingID: Int = getColumnIndexOrThrow(_cursor, "buildingID")
            val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
            val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
            val _cursorIndexOfIsExpanded: Int = getColumnIndexOrThrow(_cursor, "isExpanded")
            val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor, "currentTimeMillis")
            // Presized to the row count; no rows gives an empty list.
            val _result: MutableList<TowerFormEntity> = ArrayList<TowerFormEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: TowerFormEntity
                val _tmpId: Long?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                }
                // towerId and, below, userID are read without an isNull check and go into non-null
                // Long parameters.
                val _tmpTowerId: Long
                _tmpTowerId = _cursor.getLong(_cursorIndexOfTowerId)
                val _tmpShaftCount: Int?
                if (_cursor.isNull(_cursorIndexOfShaftCount)) {
                    _tmpShaftCount = null
                } else {
                    _tmpShaftCount = _cursor.getInt(_cursorIndexOfShaftCount)
                }
                val _tmpBuildingId: Long?
                if (_cursor.isNull(_cursorIndexOfBuildingID)) {
                    _tmpBuildingId = null
                } else {
                    _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingID)
                }
                val _tmpUserId: Long
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserID)
                val _tmpOrderId: String?
                if (_cursor.isNull(_cursorIndexOfOrderID)) {
                    _tmpOrderId = null
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderID)
                }
                // isExpanded keeps three states: NULL stays null, 0 gives false, and any non-zero
                // value gives true.
                val _tmpIsExpanded: Boolean?
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfIsExpanded)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsExpanded)
                }
                _tmpIsExpanded = if (_tmp == null) null else _tmp != 0
                val _tmpSurveyTypeId: Int
                _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                val _tmpCurrentTimeMillis: Long?
                if (_cursor.isNull(_cursorIndexOfCurrentTimeMillis)) {
                    _tmpCurrentTimeMillis = null
                } else {
                    _tmpCurrentTimeMillis = _cursor.getLong(_cursorIndexOfCurrentTimeMillis)
                }
                // orderId!! throws NullPointerException for a row whose orderID is NULL, which
                // aborts the whole call. Arguments must follow TowerFormEntity's parameter order.
                _item = TowerFormEntity(_tmpId,_tmpTowerId,_tmpShaftCount,_tmpBuildingId,_tmpUserId,_tmpOrderId!!,_tmpIsExpanded,_tmpSurveyTypeId,_tmpCurrentTimeMillis)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed first, then _statement.release() runs, on success and on failure.
            _cursor.close()
            _statement.release()
        }
    }
}
