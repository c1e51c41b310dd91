/*
 * Turns a PoleFormEntity into one poleDetails row for Room inserts. Room compiles the createQuery
 * text once and, for each entity, calls bind to fill its 15 placeholders and then runs the
 * statement. Position n in bind is the nth listed column, so both must change together. Nullable
 * scalars become NULL, isSynced becomes 1 or 0, and RoomDbDataConvertor turns the image-entity and
 * remarks lists into text.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.PoleFormEntity
import com.dravibex.fiverse.utils.RoomDbDataConvertor

@Suppress("DEPRECATION")
internal class PoleFormEntityInsertionAdapter(
	inner: SurveyorLocalServiceDao_Impl,
	database: AirtelFtthDbSchema_Impl,
) : EntityInsertionAdapter<PoleFormEntity>(database) {
    /**
     * The DAO passed in as inner, assigned once in init.
     */
    val _parent: SurveyorLocalServiceDao_Impl

    init{
        this._parent = inner
    }

    /**
     * OR REPLACE lets an insert whose key collides with a stored row replace that row rather than
     * fail.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `poleDetails` (`id`,`orderID`,`userID`,`poleID`,`poleName`,`poleType`,`poleNumber`,`latLng`,`imagesPath`,`imagesEntityList`,`isSynced`,`surveyTypeId`,`createAtTimeMillis`,`currentTimeMillis`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: PoleFormEntity) {
        val _tmpId: Int? = entity.id
        // A null id binds NULL at position 1; otherwise the Int is widened to a long, so 12 binds
        // as 12L. Later nullable fields repeat this check.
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
        val _tmpPoleID: String? = entity.poleID
        if (_tmpPoleID == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpPoleID)
        }
        val _tmpPoleName: String? = entity.poleName
        if (_tmpPoleName == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpPoleName)
        }
        val _tmpPoleType: String? = entity.poleType
        if (_tmpPoleType == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpPoleType)
        }
        val _tmpPoleNumber: String? = entity.poleNumber
        if (_tmpPoleNumber == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmpPoleNumber)
        }
        val _tmpLatLng: String? = entity.latLng
        if (_tmpLatLng == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpLatLng)
        }
        val _tmpImagesPath: String? = entity.imagesPath
        if (_tmpImagesPath == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmpImagesPath)
        }
        // listToJson returns a non-null String here, so column 10 is always bound as text and
        // never as NULL.
        val _tmp: String = RoomDbDataConvertor.listToJson(entity.imagesEntityList)
        statement.bindString(10, _tmp)
        // isSynced is stored as 1 when true and 0 when false, since SQLite has no boolean type.
        val _tmp_1: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmpSurveyTypeId: Int? = entity.surveyTypeId
        if (_tmpSurveyTypeId == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmpSurveyTypeId.toLong())
        }
        val _tmpCreateAtTimeMillis: Long? = entity.createAtTimeMillis
        if (_tmpCreateAtTimeMillis == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmpCreateAtTimeMillis)
        }
        val _tmpCurrentTimeMillis: Long? = entity.currentTimeMillis
        if (_tmpCurrentTimeMillis == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmpCurrentTimeMillis)
        }
        // serializeList can return null, which leaves remarks column 15 NULL instead of text.
        val _tmp_1_1: String? = RoomDbDataConvertor.serializeList(entity.remarks)
        if (_tmp_1_1 == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, _tmp_1_1)
        }
    }
}
