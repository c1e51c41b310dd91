/*
 * Runs a prepared Room query and maps every cursor row to a LaneSurveyFormEntity, returning them
 * in cursor order. It reads 24 columns; most are plain numbers or text taken straight from the
 * cursor. Two hold encoded lists: roadIDs is parsed here with Gson into List<Long>, while remarks
 * is decoded by the DAO's RoomDbDataConvertor into List<Remark>. Column indexes are looked up by
 * name once before the loop. The callable owns _statement and releases it, after closing the
 * cursor, in the finally block.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Carries the DAO, for its database and converter, and the bound query; nothing is read from
 * either until call() runs.
 */
class LaneSurveyFormListCallable(
    val dao: SurveyorLocalServiceDao_Impl,
    val _statement: RoomSQLiteQuery
) : Callable<List<LaneSurveyFormEntity>> {
    /**
     * Builds one entity per row; a query with no matching rows gives an empty list rather than
     * null.
     */
    override fun call(): List<LaneSurveyFormEntity> {
        // Read once from the DAO and reused for every row's remarks decoding.
        val _converter: RoomDbDataConvertor = dao.roomDbDataConvertor
        // The cursor is opened on dao.__db; the try that follows guarantees that it and _statement
        // are cleaned up even if a row fails to map.
        val _cursor = query(dao.__db, _statement, false)
        try {
            // Lookups are by name, so the entity does not depend on the SELECT's column order; if
            // any of these names is missing from the result, getColumnIndexOrThrow throws before
            // any row is read.
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfOrderId = getColumnIndexOrThrow(_cursor, "orderID")
            val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userID")
            val _cursorIndexOfLaneId = getColumnIndexOrThrow(_cursor, "laneID")
            val _cursorIndexOfRoadIds = getColumnIndexOrThrow(_cursor, "roadIDs")
            val _cursorIndexOfLowLaneType = getColumnIndexOrThrow(_cursor, "lowLaneType")
            val _cursorIndexOfLowUnitCount = getColumnIndexOrThrow(_cursor, "lowUnitCount")
            val _cursorIndexOfLowFloorCount = getColumnIndexOrThrow(_cursor, "lowFloorCount")
            val _cursorIndexOfLowHomePassCount =
                getColumnIndexOrThrow(_cursor, "lowHomePassCount")
            val _cursorIndexOfMidLaneType = getColumnIndexOrThrow(_cursor, "midLaneType")
            val _cursorIndexOfMidUnitCount = getColumnIndexOrThrow(_cursor, "midUnitCount")
            val _cursorIndexOfMidFloorCount = getColumnIndexOrThrow(_cursor, "midFloorCount")
            val _cursorIndexOfMidHomePassCount =
                getColumnIndexOrThrow(_cursor, "midHomePassCount")
            val _cursorIndexOfResidentialCount =
                getColumnIndexOrThrow(_cursor, "residentialCount")
            val _cursorIndexOfShopsCount = getColumnIndexOrThrow(_cursor, "shopsCount")
            val _cursorIndexOfOfficesCount = getColumnIndexOrThrow(_cursor, "officesCount")
            val _cursorIndexOfCompetitionCount =
                getColumnIndexOrThrow(_cursor, "competitionCount")
            val _cursorIndexOfMobilityNwStrengthId =
                getColumnIndexOrThrow(_cursor, "mobilityNwStrengthID")
            val _cursorIndexOfMobileNetworkStrength =
                getColumnIndexOrThrow(_cursor, "mobileNetworkStrength")
            val _cursorIndexOfSurveyTypeId =
                getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val _cursorIndexOfIsSynced = getColumnIndexOrThrow(_cursor, "isSynced")
            val _cursorIndexOfCreateAtTimeMillis =
                getColumnIndexOrThrow(_cursor, "createAtTimeMillis")
            val _cursorIndexOfCurrentTimeMillis =
                getColumnIndexOrThrow(_cursor, "currentTimeMillis")
            val _cursorIndexOfRemarks = getColumnIndexOrThrow(_cursor, "remarks")
            // The capacity comes from the cursor's row count, so a result of 3 rows allocates room
            // for exactly 3 entities.
            val _result: MutableList<LaneSurveyFormEntity> =
                ArrayList<LaneSurveyFormEntity>(_cursor.count)
            // Each pass reads the current row completely and appends one entity; the loop stops
            // when moveToNext reports no further row.
            while (_cursor.moveToNext()) {
                val _item: LaneSurveyFormEntity
                // The isNull test comes first because getInt returns a primitive, so a NULL id
                // would otherwise come back as a number instead of null.
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                // orderID and userID are read with getInt into Int?, whereas the handhole, manhole
                // and OTB readers take columns with these names as String.
                val _tmpOrderId: Int?
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null
                } else {
                    _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId)
                }
                val _tmpUserId: Int?
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
                }
                val _tmpLaneId: Long
                // laneID is read with getLong and no isNull check, so the entity always receives a
                // non-null Long.
                _tmpLaneId = _cursor.getLong(_cursorIndexOfLaneId)
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfRoadIds)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfRoadIds)
                }
                // road IDs are stored as a JSON array of longs
                val _tmpRoadIds: List<Long>?
                val _listType = object : TypeToken<List<Long>>() {}.type
                // Gson returns null for null input, so a NULL roadIDs column leaves _tmpRoadIds
                // null rather than empty; text such as [12,34] becomes the list 12L, 34L. The
                // anonymous TypeToken subclass keeps the List<Long> element type that erasure
                // would otherwise lose. Malformed text makes fromJson throw, which ends the loop
                // and runs the finally block.
                _tmpRoadIds = Gson().fromJson<List<Long>>(_tmp, _listType)
                val _tmpLowLaneType: String?
                if (_cursor.isNull(_cursorIndexOfLowLaneType)) {
                    _tmpLowLaneType = null
                } else {
                    _tmpLowLaneType = _cursor.getString(_cursorIndexOfLowLaneType)
                }
                // Each count from here on keeps NULL as null, so a missing count stays distinct
                // from a stored 0 in the entity.
                val _tmpLowUnitCount: Int?
                if (_cursor.isNull(_cursorIndexOfLowUnitCount)) {
                    _tmpLowUnitCount = null
                } else {
                    _tmpLowUnitCount = _cursor.getInt(_cursorIndexOfLowUnitCount)
                }
                val _tmpLowFloorCount: Int?
                if (_cursor.isNull(_cursorIndexOfLowFloorCount)) {
                    _tmpLowFloorCount = null
                } else {
                    _tmpLowFloorCount = _cursor.getInt(_cursorIndexOfLowFloorCount)
                }
                val _tmpLowHomePassCount: Int?
                if (_cursor.isNull(_cursorIndexOfLowHomePassCount)) {
                    _tmpLowHomePassCount = null
                } else {
                    _tmpLowHomePassCount = _cursor.getInt(_cursorIndexOfLowHomePassCount)
                }
                // The mid group repeats the low group's four columns in the same order and with
                // the same types: type as text, then three counts.
                val _tmpMidLaneType: String?
                if (_cursor.isNull(_cursorIndexOfMidLaneType)) {
                    _tmpMidLaneType = null
                } else {
                    _tmpMidLaneType = _cursor.getString(_cursorIndexOfMidLaneType)
                }
                val _tmpMidUnitCount: Int?
                if (_cursor.isNull(_cursorIndexOfMidUnitCount)) {
                    _tmpMidUnitCount = null
                } else {
                    _tmpMidUnitCount = _cursor.getInt(_cursorIndexOfMidUnitCount)
                }
                val _tmpMidFloorCount: Int?
                if (_cursor.isNull(_cursorIndexOfMidFloorCount)) {
                    _tmpMidFloorCount = null
                } else {
                    _tmpMidFloorCount = _cursor.getInt(_cursorIndexOfMidFloorCount)
                }
                val _tmpMidHomePassCount: Int?
                if (_cursor.isNull(_cursorIndexOfMidHomePassCount)) {
                    _tmpMidHomePassCount = null
                } else {
                    _tmpMidHomePassCount = _cursor.getInt(_cursorIndexOfMidHomePassCount)
                }
                val _tmpResidentialCount: Int?
                if (_cursor.isNull(_cursorIndexOfResidentialCount)) {
                    _tmpResidentialCount = null
                } else {
                    _tmpResidentialCount = _cursor.getInt(_cursorIndexOfResidentialCount)
                }
                val _tmpShopsCount: Int?
                if (_cursor.isNull(_cursorIndexOfShopsCount)) {
                    _tmpShopsCount = null
                } else {
                    _tmpShopsCount = _cursor.getInt(_cursorIndexOfShopsCount)
                }
                val _tmpOfficesCount: Int?
                if (_cursor.isNull(_cursorIndexOfOfficesCount)) {
                    _tmpOfficesCount = null
                } else {
                    _tmpOfficesCount = _cursor.getInt(_cursorIndexOfOfficesCount)
                }
                val _tmpCompetitionCount: Int?
                if (_cursor.isNull(_cursorIndexOfCompetitionCount)) {
                    _tmpCompetitionCount = null
                } else {
                    _tmpCompetitionCount = _cursor.getInt(_cursorIndexOfCompetitionCount)
                }
                // The numeric strength ID and the strength text are read as two independent
                // columns; neither is derived from the other here.
                val _tmpMobilityNwStrengthId: Int?
                if (_cursor.isNull(_cursorIndexOfMobilityNwStrengthId)) {
                    _tmpMobilityNwStrengthId = null
                } else {
                    _tmpMobilityNwStrengthId = _cursor.getInt(_cursorIndexOfMobilityNwStrengthId)
                }
                val _tmpMobileNetworkStrength: String?
                if (_cursor.isNull(_cursorIndexOfMobileNetworkStrength)) {
                    _tmpMobileNetworkStrength = null
                } else {
                    _tmpMobileNetworkStrength =
                        _cursor.getString(_cursorIndexOfMobileNetworkStrength)
                }
                val _tmpSurveyTypeId: Int?
                if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
                    _tmpSurveyTypeId = null
                } else {
                    _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                }
                val _tmpIsSynced: Boolean
                val _tmp_1: Int
                // Stored as an integer and mapped to a non-null Boolean with no NULL check: 0
                // gives false and any other value, for example 1, gives true.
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
                val _tmpRemarks: List<Remark>
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfRemarks)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfRemarks)
                }
                // In this entity the remarks column itself holds the encoded list; the text, or
                // null for a NULL column, is handed to the converter, which must return a non-null
                // List<Remark>.
                _tmpRemarks = _converter.stringToRemarksList(_tmp_2)
                // The 24 arguments are positional and must follow LaneSurveyFormEntity's
                // constructor order, so a new column needs its lookup, its read and its argument
                // placed consistently.
                _item = LaneSurveyFormEntity(
                    _tmpId,
                    _tmpOrderId,
                    _tmpUserId,
                    _tmpLaneId,
                    _tmpRoadIds,
                    _tmpLowLaneType,
                    _tmpLowUnitCount,
                    _tmpLowFloorCount,
                    _tmpLowHomePassCount,
                    _tmpMidLaneType,
                    _tmpMidUnitCount,
                    _tmpMidFloorCount,
                    _tmpMidHomePassCount,
                    _tmpResidentialCount,
                    _tmpShopsCount,
                    _tmpOfficesCount,
                    _tmpCompetitionCount,
                    _tmpMobilityNwStrengthId,
                    _tmpMobileNetworkStrength,
                    _tmpSurveyTypeId,
                    _tmpIsSynced,
                    _tmpCreateAtTimeMillis,
                    _tmpCurrentTimeMillis,
                    _tmpRemarks
                )
                _result.add(_item)
            }
            // The finished list is returned before the finally block closes the cursor; the
            // entities no longer refer to the cursor.
            return _result
        } finally {
            // Runs on return and also when a column lookup, the Gson parse or a converter call
            // throws, so the cursor is closed and then _statement released in every case.
            _cursor.close()
            _statement.release()
        }
    }
}
