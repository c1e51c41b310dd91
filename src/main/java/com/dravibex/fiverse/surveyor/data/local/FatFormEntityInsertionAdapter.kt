/*
 * Turns a FatFormEntity into one fatDetails row for Room's insert path. Room's
 * EntityInsertionAdapter compiles the createQuery text once, then for each insert calls bind to
 * fill the 17 placeholders from the entity and executes the statement. Position n in bind matches
 * the nth name in the column list, so adding or reordering a field means editing both together.
 * Nullable fields become SQL NULL, booleans become 1 or 0, and the linked-marker and remarks lists
 * are stored as text.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.FatFormEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor

@Suppress("DEPRECATION")
internal class FatFormEntityInsertionAdapter(
	inner: SurveyorLocalServiceDao_Impl,
	database: AirtelFtthDbSchema_Impl,
) : EntityInsertionAdapter<FatFormEntity>(database) {
    /**
     * The DAO passed in as inner, set once in init and kept for the adapter's lifetime.
     */
    val _parent: SurveyorLocalServiceDao_Impl

    init{
        this._parent = inner
    }

    /**
     * OR REPLACE makes a row whose key clashes with a stored row overwrite that row instead of
     * failing the insert, so re-inserting an existing key updates it.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `fatDetails` (`id`,`orderID`,`userID`,`fatID`,`source`,`linkedMarker`,`isValidated`,`fatBoxType`,`cableType`,`cablingLane`,`homePassCount`,`latLng`,`isSynced`,`surveyTypeId`,`createAtTimeMillis`,`currentTimeMillis`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: FatFormEntity) {
        val _tmpId: Int? = entity.id
        // Each nullable field follows this pattern: null binds NULL, otherwise the value is bound.
        // For example, id 7 binds 7L at position 1, and a null id leaves column 1 NULL.
        if (_tmpId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpOrderID: String? = entity.orderID
        if (_tmpOrderID == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpOrderID)
        }
        val _tmpUserID: String? = entity.userID
        if (_tmpUserID == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpUserID)
        }
        val _tmpFatID: String? = entity.fatID
        if (_tmpFatID == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpFatID)
        }
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpSource)
        }
        // linked markers are stored as a JSON string
        val _tmp: String = Gson().toJson(entity.linkedMarker)
        // toJson returns a non-null String, so unlike the other fields position 6 never binds
        // NULL.
        statement.bindString(6, _tmp)
        // SQLite has no boolean type, so true is stored as 1 and false as 0; isSynced at position
        // 13 uses the same rule.
        val _tmp_1: Int = if (entity.isValidated) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmpFatBoxType: String? = entity.fatBoxType
        if (_tmpFatBoxType == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpFatBoxType)
        }
        val _tmpCableType: String? = entity.cableType
        if (_tmpCableType == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmpCableType)
        }
        val _tmpCablingLane: String? = entity.cablingLane
        if (_tmpCablingLane == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmpCablingLane)
        }
        val _tmpHomePassCount: String? = entity.homePassCount
        if (_tmpHomePassCount == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, _tmpHomePassCount)
        }
        val _tmpLatLng: String? = entity.latLng
        if (_tmpLatLng == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, _tmpLatLng)
        }
        val _tmp_2: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(13, _tmp_2.toLong())
        val _tmpSurveyTypeId: Int? = entity.surveyTypeId
        if (_tmpSurveyTypeId == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmpSurveyTypeId.toLong())
        }
        val _tmpCreateAtTimeMillis: Long? = entity.createAtTimeMillis
        if (_tmpCreateAtTimeMillis == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, _tmpCreateAtTimeMillis)
        }
        val _tmpCurrentTimeMillis: Long? = entity.currentTimeMillis
        if (_tmpCurrentTimeMillis == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmpCurrentTimeMillis)
        }
        // The converter's result is nullable, and a null leaves remarks column 17 as NULL rather
        // than text.
        val _tmp_1_1: String? = RoomDbDataConvertor.serializeList(entity.remarks)
        if (_tmp_1_1 == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, _tmp_1_1)
        }
    }
}
