/*
 * Looks up a single lane survey form and maps it to a LaneSurveyFormEntity, or returns null when
 * the query yields no rows. call() takes the database and RoomDbDataConvertor from the DAO, runs
 * the prepared RoomSQLiteQuery, and resolves all twenty-four column indexes. It then maps only the
 * row reached by moveToFirst. Most columns are nullable and checked with isNull first; roadIDs is
 * decoded with Gson, remarks goes through the converter, and isSynced is turned from an integer
 * into a Boolean. The cursor is closed and the statement released in finally on every path.
 */
package com.dravibex.fiverse.surveyor.data.local

import android.database.Cursor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.LaneSurveyFormEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.lang.reflect.Type
import java.util.concurrent.Callable

/**
 * The constructor holds the DAO and the statement until call() runs. Nothing is queried at
 * construction.
 */
@Suppress("UNCHECKED_CAST")
internal class LaneSurveyFormQueryCallable(
    private val `__dao`: SurveyorLocalServiceDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<LaneSurveyFormEntity?> {
    /**
     * Only the first row is used; any further rows the statement yields are never read.
     */
    override fun call(): LaneSurveyFormEntity? {
        val _db: AirtelFtthDbSchema_Impl = `__dao`.__db
        val converter: RoomDbDataConvertor = `__dao`.converter
        // The statement runs here, and the resulting cursor belongs to the try/finally below.
        val _cursor: Cursor = query(_db, statement, false)
        try {
            // All indexes are resolved before the cursor moves. A column name missing from the
            // result set throws at this stage, before any row is mapped.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfOrderID: Int = getColumnIndexOrThrow(_cursor, "orderID")
            val _cursorIndexOfUserID: Int = getColumnIndexOrThrow(_cursor, "userID")
            val _cursorIndexOfLaneID: Int = getColumnIndexOrThrow(_cursor, "laneID")
            val _cursorIndexOfRoadIDs: Int = getColumnIndexOrThrow(_cursor, "roadIDs")
            val _cursorIndexOfLowLaneType: Int = getColumnIndexOrThrow(_cursor, "lowLaneType")
            val _cursorIndexOfLowUnitCount: Int = getColumnIndexOrThrow(_cursor, "lowUnitCount")
            val _cursorIndexOfLowFloorCount: Int = getColumnIndexOrThrow(_cursor, "lowFloorCount")
            val _cursorIndexOfLowHomePassCount: Int = getColumnIndexOrThrow(_cursor, "lowHomePassCount")
            val _cursorIndexOfMidLaneType: Int = getColumnIndexOrThrow(_cursor, "midLaneType")
            val _cursorIndexOfMidUnitCount: Int = getColumnIndexOrThrow(_cursor, "midUnitCount")
            val _cursorIndexOfMidFloorCount: Int = getColumnIndexOrThrow(_cursor, "midFloorCount")
            val _cursorIndexOfMidHomePassCount: Int = getColumnIndexOrThrow(_cursor, "midHomePassCount")
            val _cursorIndexOfResidentialCount: Int = getColumnIndexOrThrow(_cursor, "residentialCount")
            val _cursorIndexOfShopsCount: Int = getColumnIndexOrThrow(_cursor, "shopsCount")
            val _cursorIndexOfOfficesCount: Int = getColumnIndexOrThrow(_cursor, "officesCount")
            val _cursorIndexOfCompetitionCount: Int = getColumnIndexOrThrow(_cursor, "competitionCount")
            val _cursorIndexOfMobilityNwStrengthID: Int =
                getColumnIndexOrThrow(_cursor, "mobilityNwStrengthID")
            val _cursorIndexOfMobileNetworkStrength: Int =
                getColumnIndexOrThrow(_cursor, "mobileNetworkStrength")
            val _cursorIndexOfSurveyTypeId: Int = getColumnIndexOrThrow(_cursor, "surveyTypeId")
            val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
            val _cursorIndexOfCreateAtTimeMillis: Int =
                getColumnIndexOrThrow(_cursor, "createAtTimeMillis")
            val _cursorIndexOfCurrentTimeMillis: Int =
                getColumnIndexOrThrow(_cursor, "currentTimeMillis")
            val _cursorIndexOfRemarks: Int = getColumnIndexOrThrow(_cursor, "remarks")
            // _result is a val assigned exactly once in each branch of the if, so the compiler
            // checks that both the found and not-found paths set it.
            val _result: LaneSurveyFormEntity?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                val _tmpOrderID: Int?
                if (_cursor.isNull(_cursorIndexOfOrderID)) {
                    _tmpOrderID = null
                } else {
                    _tmpOrderID = _cursor.getInt(_cursorIndexOfOrderID)
                }
                val _tmpUserID: Int?
                if (_cursor.isNull(_cursorIndexOfUserID)) {
                    _tmpUserID = null
                } else {
                    _tmpUserID = _cursor.getInt(_cursorIndexOfUserID)
                }
                // laneID is read with getLong and no isNull check, so it enters the entity as a
                // non-null Long.
                val _tmpLaneID: Long
                _tmpLaneID = _cursor.getLong(_cursorIndexOfLaneID)
                val _tmp_roadIDs: String?
                if (_cursor.isNull(_cursorIndexOfRoadIDs)) {
                    _tmp_roadIDs = null
                } else {
                    _tmp_roadIDs = _cursor.getString(_cursorIndexOfRoadIDs)
                }
                // Gson needs the full generic type to build a List<Long>. The anonymous TypeToken
                // subclass keeps the type argument at runtime that erasure would drop from a plain
                // class literal.
                val _listType_roadIDs: Type = object : TypeToken<List<Long?>?>() {
                }.getType()
                // A new Gson instance decodes the text. Gson returns null for null input, so a
                // NULL roadIDs column yields a null list, while text such as [4,7] yields a list
                // of two Longs.
                val _tmpRoadIDs: List<Long>? =
                    Gson().fromJson<List<Long>>(_tmp_roadIDs, _listType_roadIDs)
                // The low and mid groups are read the same way: a lane type as text and three
                // counts as Int?, each null when its column is NULL.
                val _tmpLowLaneType: String?
                if (_cursor.isNull(_cursorIndexOfLowLaneType)) {
                    _tmpLowLaneType = null
                } else {
                    _tmpLowLaneType = _cursor.getString(_cursorIndexOfLowLaneType)
                }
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
                // The network strength is kept in two columns, an Int? id and a String? value, and
                // each is null-checked on its own.
                val _tmpMobilityNwStrengthID: Int?
                if (_cursor.isNull(_cursorIndexOfMobilityNwStrengthID)) {
                    _tmpMobilityNwStrengthID = null
                } else {
                    _tmpMobilityNwStrengthID = _cursor.getInt(_cursorIndexOfMobilityNwStrengthID)
                }
                val _tmpMobileNetworkStrength: String?
                if (_cursor.isNull(_cursorIndexOfMobileNetworkStrength)) {
                    _tmpMobileNetworkStrength = null
                } else {
                    _tmpMobileNetworkStrength = _cursor.getString(_cursorIndexOfMobileNetworkStrength)
                }
                val _tmpSurveyTypeId: Int?
                if (_cursor.isNull(_cursorIndexOfSurveyTypeId)) {
                    _tmpSurveyTypeId = null
                } else {
                    _tmpSurveyTypeId = _cursor.getInt(_cursorIndexOfSurveyTypeId)
                }
                // isSynced has no null check. getInt gives the stored integer and any non-zero
                // value becomes true, so 1 is true and 0 is false.
                val _tmpIsSynced: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsSynced)
                _tmpIsSynced = _tmp != 0
                // Both time columns are read as Long?, so a NULL in either stays null in the
                // entity.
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
                val _tmp_remarks: String?
                if (_cursor.isNull(_cursorIndexOfRemarks)) {
                    _tmp_remarks = null
                } else {
                    _tmp_remarks = _cursor.getString(_cursorIndexOfRemarks)
                }
                // The remarks text, null included, goes straight to the converter, whose result
                // becomes the entity's remarks field.
                val _tmpRemarks =
                    converter.stringToRemarksList(_tmp_remarks)
                // All twenty-four values are passed positionally. Many neighbours share the type
                // Int? or String?, so a swapped pair here would compile yet store values in the
                // wrong fields.
                _result =
                    LaneSurveyFormEntity(_tmpId, _tmpOrderID, _tmpUserID, _tmpLaneID, _tmpRoadIDs,
                        _tmpLowLaneType, _tmpLowUnitCount, _tmpLowFloorCount, _tmpLowHomePassCount,
                        _tmpMidLaneType, _tmpMidUnitCount, _tmpMidFloorCount, _tmpMidHomePassCount,
                        _tmpResidentialCount, _tmpShopsCount, _tmpOfficesCount, _tmpCompetitionCount,
                        _tmpMobilityNwStrengthID, _tmpMobileNetworkStrength, _tmpSurveyTypeId,
                        _tmpIsSynced, _tmpCreateAtTimeMillis, _tmpCurrentTimeMillis, _tmpRemarks)
            } else {
                // No row means no entity: the caller receives null rather than an exception.
                _result = null
            }
            // The return value is fixed before finally runs, so closing the cursor afterwards does
            // not affect the entity already built.
            return _result
        } finally {
            // The cursor is closed and statement.release() runs whether a row was found, none was, or
            // mapping threw.
            _cursor.close()
            statement.release()
        }
    }
}
