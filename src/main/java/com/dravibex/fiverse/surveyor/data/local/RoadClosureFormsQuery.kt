/*
 * Turns the rows of a prepared Room query over road closure forms into RoadClosureFromEntity
 * objects. call() gets the database from the DAO, runs _statement, and resolves the fourteen
 * column indexes once. It then reads each row into local values and builds one entity per row.
 * Every column except isSynced is null-checked before reading. imagesEntityList and remarkList are
 * decoded from text through RoomDbDataConvertor. The cursor and the query are released when call()
 * exits, so each instance owns its statement.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.LocalImageEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.surveyor.data.local.entities.RoadClosureFromEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Implements Callable, so creating an instance does no database work; the query runs only when
 * call() is invoked.
 */
@Suppress("UNCHECKED_CAST")
class RoadClosureFormsQuery(
    val dao: SurveyorLocalServiceDao_Impl,
    val _statement: RoomSQLiteQuery,
) : Callable<List<RoadClosureFromEntity>> {
    override fun call(): List<RoadClosureFromEntity> {
        // The query runs on the database held in the DAO's __db field.
        val `__db`: AirtelFtthDbSchema_Impl = dao.`__db`
        // The cursor is opened outside try; the finally block covers only what happens after this
        // line succeeds.
        val _cursor: Cursor = query(`__db`, _statement, false)
        try {
            // Column indexes are resolved once, before the row loop. A column missing from the
            // result set makes getColumnIndexOrThrow throw before any row is converted.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
            val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
            val _cursorIndexOfRoadClosureID: Int = getColumnIndexOrThrow(_cursor, "roadClosureID")
            val _cursorIndexOfClosureTypeId: Int = getColumnIndexOrThrow(_cursor, "closureTypeId")
            val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
            val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_cursor, "remarks")
            val _cursorIndexOfLatLng: Int = getColumnIndexOrThrow(_cursor, "latLng")
            val _cursorIndexOfImagesEntityList: Int = getColumnIndexOrThrow(_cursor, "imagesEntityList")
            val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
            val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val _cursorIndexOfCreateAtTimeMillis: Int = getColumnIndexOrThrow(_cursor, "createAtTimeMillis")
            val _cursorIndexOfCurrentTimeMillis: Int = getColumnIndexOrThrow(_cursor, "currentTimeMillis")
            val _cursorIndexOfRemarkList: Int = getColumnIndexOrThrow(_cursor, "remarkList")
            // The list is presized to the row count. Zero matching rows give an empty list, never
            // null.
            val _result: MutableList<RoadClosureFromEntity> = ArrayList<RoadClosureFromEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: RoadClosureFromEntity
                // Nullable columns use the same pattern throughout: isNull is checked first, so
                // SQL NULL reaches the entity as Kotlin null instead of a getter default.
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
                val _tmpRoadClosureID: String?
                if (_cursor.isNull(_cursorIndexOfRoadClosureID)) {
                    _tmpRoadClosureID = null
                } else {
                    _tmpRoadClosureID = _cursor.getString(_cursorIndexOfRoadClosureID)
                }
                // closureTypeId and date are stored and returned as text. Neither is parsed into a
                // number or a date here, so whatever format was saved is handed back as is.
                val _tmpClosureTypeId: String?
                if (_cursor.isNull(_cursorIndexOfClosureTypeId)) {
                    _tmpClosureTypeId = null
                } else {
                    _tmpClosureTypeId = _cursor.getString(_cursorIndexOfClosureTypeId)
                }
                val _tmpDate: String?
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate)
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
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfImagesEntityList)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfImagesEntityList)
                }
                // The image column's text, which is null for SQL NULL, is decoded by
                // toImagesEntityList. Its non-null List result means the entity always receives a
                // list.
                val _tmpImagesEntityList: List<LocalImageEntity> = RoomDbDataConvertor.toImagesEntityList(_tmp)
                // isSynced is the one column read without a null check. 0 maps to false, and any
                // other value, for example 1 or 3, maps to true.
                val _tmpIsSynced: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced)
                _tmpIsSynced = _tmp_1 != 0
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
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfRemarkList)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfRemarkList)
                }
                // remarkList is decoded into Remark objects, separately from the plain-text
                // remarks column read earlier; the entity receives both.
                val _tmpRemarkList: List<Remark> = RoomDbDataConvertor.stringToRemarksList(_tmp_2)
                // Arguments are positional and must match RoadClosureFromEntity's parameter order.
                // Here surveyTypeId follows isSynced, which differs from the handhole form, so the
                // order cannot be copied between the two.
                _item = RoadClosureFromEntity(_tmpId,_tmpOrderID,_tmpUserID,_tmpRoadClosureID,_tmpClosureTypeId,_tmpDate,_tmpRemarks,_tmpLatLng,_tmpImagesEntityList,_tmpIsSynced,_tmpSurveyTypeId,_tmpCreateAtTimeMillis,_tmpCurrentTimeMillis,_tmpRemarkList)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed before _statement.release(), on both the success and the failure
            // path.
            _cursor.close()
            _statement.release()
        }
    }
}
