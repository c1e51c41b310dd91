/*
 * Reads shaft survey forms from a prepared Room query and maps each row to a ShaftFormEntity.
 * call() resolves the eleven column indexes once. For each row it null-checks every column except
 * surveyTypeId, which is read as a plain Int. shaftId is mandatory, because the entity is built
 * with shaftId!!, so a NULL shaftId stops the whole read. No converter is used; every field is a
 * number or a string. The cursor is closed and _statement released when call() exits, so the query
 * is owned by this instance.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.ShaftFormEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Implements Callable, so the query does not run at construction; it runs once call() is invoked.
 */
@Suppress("UNCHECKED_CAST")
class ShaftFormsQuery(
    val dao: SurveyorLocalServiceDao_Impl,
    val _statement: RoomSQLiteQuery,
) : Callable<List<ShaftFormEntity>> {
    override fun call(): List<ShaftFormEntity> {
        // The database comes from the DAO's __db field.
        val `__db`: AirtelFtthDbSchema_Impl = dao.`__db`
        val _cursor: Cursor = query(`__db`, _statement, false)
        try {
            // Every column index is looked up once, before the loop. A missing column makes
            // getColumnIndexOrThrow throw before any row is read, and the finally block still
            // runs.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfShaftId: Int = getColumnIndexOrThrow(_cursor, "shaftId")
            val _cursorIndexOfFatCount: Int = getColumnIndexOrThrow(_cursor, "fatCount")
            val _cursorIndexOfFatVSConnectableFlatsCount: Int = getColumnIndexOrThrow(_cursor,
                    "fatVSConnectableFlatsCount")
            val _cursorIndexOfFatPlacementID: Int = getColumnIndexOrThrow(_cursor, "fatPlacementID")
            val _cursorIndexOfBuildingID: Int = getColumnIndexOrThrow(_cursor, "buildingID")
            val _cursorIndexOfTowerID: Int = getColumnIndexOrThrow(_cursor, "towerID")
            val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
            val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
            val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor, "currentTimeMillis")
            // Presized to the row count. An empty result yields an empty list.
            val _result: MutableList<ShaftFormEntity> = ArrayList<ShaftFormEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: ShaftFormEntity
                // Here id is read as a Long, unlike the Int id of the handhole and road closure
                // forms. The getter must match the entity's field type.
                val _tmpId: Long?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                }
                val _tmpShaftId: String?
                if (_cursor.isNull(_cursorIndexOfShaftId)) {
                    _tmpShaftId = null
                } else {
                    _tmpShaftId = _cursor.getString(_cursorIndexOfShaftId)
                }
                val _tmpFatCount: Int?
                if (_cursor.isNull(_cursorIndexOfFatCount)) {
                    _tmpFatCount = null
                } else {
                    _tmpFatCount = _cursor.getInt(_cursorIndexOfFatCount)
                }
                val _tmpFatVSConnectableFlatsCount: Int?
                if (_cursor.isNull(_cursorIndexOfFatVSConnectableFlatsCount)) {
                    _tmpFatVSConnectableFlatsCount = null
                } else {
                    _tmpFatVSConnectableFlatsCount = _cursor.getInt(_cursorIndexOfFatVSConnectableFlatsCount)
                }
                // The fatPlacementID column feeds the fatPlacementId constructor argument. The
                // lookup uses the column name exactly as it appears in the result set.
                val _tmpFatPlacementId: Int?
                if (_cursor.isNull(_cursorIndexOfFatPlacementID)) {
                    _tmpFatPlacementId = null
                } else {
                    _tmpFatPlacementId = _cursor.getInt(_cursorIndexOfFatPlacementID)
                }
                val _tmpBuildingId: Long?
                if (_cursor.isNull(_cursorIndexOfBuildingID)) {
                    _tmpBuildingId = null
                } else {
                    _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingID)
                }
                val _tmpTowerId: Long?
                if (_cursor.isNull(_cursorIndexOfTowerID)) {
                    _tmpTowerId = null
                } else {
                    _tmpTowerId = _cursor.getLong(_cursorIndexOfTowerID)
                }
                // userID is read as a nullable Long here. The residential building query reads its
                // userID as a non-null Int and the tower query as a non-null Long, so the
                // same-named column is not interchangeable across these entities.
                val _tmpUserId: Long?
                if (_cursor.isNull(_cursorIndexOfUserID)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserID)
                }
                val _tmpOrderId: String?
                if (_cursor.isNull(_cursorIndexOfOrderID)) {
                    _tmpOrderId = null
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderID)
                }
                // surveyTypeId has no isNull check and goes into a non-null Int.
                val _tmpSurveyTypeId: Int
                _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                val _tmpCurrentTimeMillis: Long?
                if (_cursor.isNull(_cursorIndexOfCurrentTimeMillis)) {
                    _tmpCurrentTimeMillis = null
                } else {
                    _tmpCurrentTimeMillis = _cursor.getLong(_cursorIndexOfCurrentTimeMillis)
                }
                // shaftId!! throws NullPointerException for a row with a NULL shaftId. The call
                // then fails with no partial list, and the finally block still releases the cursor
                // and statement. Arguments follow ShaftFormEntity's parameter order positionally.
                _item = ShaftFormEntity(_tmpId,_tmpShaftId!!,_tmpFatCount,_tmpFatVSConnectableFlatsCount,_tmpFatPlacementId,_tmpBuildingId,_tmpTowerId,_tmpUserId,_tmpOrderId,_tmpSurveyTypeId,_tmpCurrentTimeMillis)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed before _statement.release(), on every exit path.
            _cursor.close()
            _statement.release()
        }
    }
}
