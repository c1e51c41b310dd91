/*
 * Runs the bound statement on the DAO's database and builds a TowerFormEntity from each row of the
 * result. The column indices are found by name before the loop, and then each row is read with
 * null checks on the optional columns. The isExpanded integer becomes a three-state Boolean?. The
 * cursor is closed and the statement released in finally, even if a lookup or a `!!` throws.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.surveyor.data.local.entities.TowerFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class TowerFormListQuery(
    val `__dao_Impl`: SurveyorLocalServiceDao_Impl,
    val `__statement`: RoomSQLiteQuery,
) : Callable<List<TowerFormEntity>> {
    public override fun call(): List<TowerFormEntity> {
        val _cursor: Cursor = query(`__dao_Impl`.`__db`, `__statement`, false)
        try {
            // A result missing any of these nine named columns throws here, before the loop
            // starts.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTowerId: Int = getColumnIndexOrThrow(_cursor, "towerId")
            val _cursorIndexOfShaftCount: Int = getColumnIndexOrThrow(_cursor, "shaftCount")
            val _cursorIndexOfBuildingID: Int = getColumnIndexOrThrow(_cursor, "buildingID")
            val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
            val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
            val _cursorIndexOfIsExpanded: Int = getColumnIndexOrThrow(_cursor, "isExpanded")
            val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor,
                    "currentTimeMillis")
            // Initial capacity comes from the row count, and no matching rows gives an empty list.
            val _result: MutableList<TowerFormEntity> = ArrayList<TowerFormEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: TowerFormEntity
                val _tmpId: Long?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                }
                // towerId, userID and surveyTypeId are read without isNull checks, so these
                // columns are treated as required.
                val _tmpTowerId: Long
                _tmpTowerId = _cursor.getLong(_cursorIndexOfTowerId)
                val _tmpShaftCount: Int?
                if (_cursor.isNull(_cursorIndexOfShaftCount)) {
                    _tmpShaftCount = null
                } else {
                    _tmpShaftCount = _cursor.getInt(_cursorIndexOfShaftCount)
                }
                // Unlike the housing query, buildingID is nullable here and keeps NULL as null.
                val _tmpBuildingID: Long?
                if (_cursor.isNull(_cursorIndexOfBuildingID)) {
                    _tmpBuildingID = null
                } else {
                    _tmpBuildingID = _cursor.getLong(_cursorIndexOfBuildingID)
                }
                val _tmpUserID: Long
                _tmpUserID = _cursor.getLong(_cursorIndexOfUserID)
                val _tmpOrderID: String?
                if (_cursor.isNull(_cursorIndexOfOrderID)) {
                    _tmpOrderID = null
                } else {
                    _tmpOrderID = _cursor.getString(_cursorIndexOfOrderID)
                }
                // isExpanded has three states: NULL stays null, 0 gives false and any other value
                // gives true.
                val _tmpIsExpanded: Boolean?
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfIsExpanded)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsExpanded)
                }
                _tmpIsExpanded = _tmp?.let { it != 0 }
                val _tmpSurveyTypeId: Int
                _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                val _tmpCurrentTimeMillis: Long?
                if (_cursor.isNull(_cursorIndexOfCurrentTimeMillis)) {
                    _tmpCurrentTimeMillis = null
                } else {
                    _tmpCurrentTimeMillis = _cursor.getLong(_cursorIndexOfCurrentTimeMillis)
                }
                // The constructor arguments are positional and must follow TowerFormEntity's
                // parameter order. A NULL orderID makes `!!` throw, which ends the whole query
                // with no partial list returned.
                _item =
                    TowerFormEntity(_tmpId,_tmpTowerId,_tmpShaftCount,_tmpBuildingID,_tmpUserID,_tmpOrderID!!,_tmpIsExpanded,_tmpSurveyTypeId,_tmpCurrentTimeMillis)
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs after both the return and any exception, so the cursor is always closed and the
            // statement released once per call.
            _cursor.close()
            `__statement`.release()
        }
    }
}
