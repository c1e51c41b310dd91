/*
 * Writes the fields of one CommercialBuildingFormEntity into a 28-placeholder UPDATE on
 * `commercialBuildingEntity`, matching the row by id. Room's EntityDeletionOrUpdateAdapter calls
 * createQuery to get the SQL text and then calls bind for each entity before running the
 * statement. Placeholders 1 to 27 follow the SET column order, and placeholder 28 is the id in the
 * WHERE clause. The dao is used only for its converter, which turns two list fields into strings.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The database goes to the Room base class, which owns the statement. The dao is kept only so bind
 * can reach `__roomDbDataConvertor`.
 */
internal class CommercialBuildingFormUpdateAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl,
) : EntityDeletionOrUpdateAdapter<CommercialBuildingFormEntity>(database) {
    /**
     * Under SQLite's OR ABORT rule, a constraint violation aborts this statement and undoes its
     * changes. The column order here must stay in step with the bind indexes below, because a
     * column added or moved here shifts every later index.
     */
    override fun createQuery(): String =
            "UPDATE OR ABORT `commercialBuildingEntity` SET `id` = ?,`buildingTypeID` = ?,`imagesPath` = ?,`imagesEntityList` = ?,`buildingName` = ?,`noOfBuildings` = ?,`buildingAddress` = ?,`placeTypeID` = ?,`placeType` = ?,`nameTypeID` = ?,`otherNameType` = ?,`floorCount` = ?,`shopCount` = ?,`homePassCount` = ?,`totalUnit` = ?,`commonArea` = ?,`buildingID` = ?,`userID` = ?,`orderID` = ?,`latLng` = ?,`isSynced` = ?,`surveyTypeId` = ?,`createAtTimeMillis` = ?,`currentTimeMillis` = ?,`source` = ?,`buildingPolygon` = ?,`remarks` = ? WHERE `id` = ?"

    /**
     * Each nullable field goes in as NULL or as its value. Int fields are widened with toLong
     * because the statement binds integers only as long.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: CommercialBuildingFormEntity) {
        // Holds commonArea as a nullable 0/1 before binding, so the NULL case is kept apart from
        // false.
        var _tmp: Int?
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id.toLong())
        }
        if (entity.buildingTypeID == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, entity.buildingTypeID.toLong())
        }
        if (entity.imagesPath == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.imagesPath)
        }
        // imagesEntityList has no null branch, so the converter's JSON string is always bound as
        // text at index 4.
        val _tmp_1: String = dao.__roomDbDataConvertor.listToJson(entity.imagesEntityList)
        statement.bindString(4, _tmp_1)
        if (entity.buildingName == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.buildingName)
        }
        if (entity.noOfBuildings == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.noOfBuildings)
        }
        if (entity.buildingAddress == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.buildingAddress)
        }
        if (entity.placeTypeID == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.placeTypeID)
        }
        if (entity.placeType == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, entity.placeType)
        }
        if (entity.nameTypeID == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, entity.nameTypeID)
        }
        if (entity.otherNameType == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, entity.otherNameType)
        }
        if (entity.floorCount == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, entity.floorCount.toLong())
        }
        if (entity.shopCount == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, entity.shopCount.toLong())
        }
        if (entity.homePassCount == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, entity.homePassCount.toLong())
        }
        if (entity.totalUnit == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, entity.totalUnit.toLong())
        }
        // Three states: null stays NULL, true becomes 1, and false becomes 0. For example,
        // commonArea = false leads to bindLong(16, 0).
        val _tmp_2: Boolean? = entity.commonArea
        if (_tmp_2 == null) {
            _tmp = null
        } else {
            _tmp = if (_tmp_2) 1 else 0
        }
        if (_tmp == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmp.toLong())
        }
        // buildingID is bound without toLong, like the two time fields further down, so these
        // fields are already Long values.
        if (entity.buildingID == null) {
            statement.bindNull(17)
        } else {
            statement.bindLong(17, entity.buildingID)
        }
        if (entity.userID == null) {
            statement.bindNull(18)
        } else {
            statement.bindLong(18, entity.userID.toLong())
        }
        if (entity.orderID == null) {
            statement.bindNull(19)
        } else {
            statement.bindLong(19, entity.orderID.toLong())
        }
        if (entity.latLng == null) {
            statement.bindNull(20)
        } else {
            statement.bindString(20, entity.latLng)
        }
        // isSynced and surveyTypeId are non-null, so indexes 21 and 22 always get a number.
        // isSynced is stored as 1 or 0.
        val _tmp_3: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(21, _tmp_3.toLong())
        statement.bindLong(22, entity.surveyTypeId.toLong())
        if (entity.createAtTimeMillis == null) {
            statement.bindNull(23)
        } else {
            statement.bindLong(23, entity.createAtTimeMillis)
        }
        if (entity.currentTimeMillis == null) {
            statement.bindNull(24)
        } else {
            statement.bindLong(24, entity.currentTimeMillis)
        }
        if (entity.source == null) {
            statement.bindNull(25)
        } else {
            statement.bindString(25, entity.source)
        }
        if (entity.buildingPolygon == null) {
            statement.bindNull(26)
        } else {
            statement.bindString(26, entity.buildingPolygon)
        }
        // The remarks list goes through serializeList, whose result can be null. A null result is
        // bound as NULL at 27.
        val _tmp_4: String? = dao.__roomDbDataConvertor.serializeList(entity.remarks)
        if (_tmp_4 == null) {
            statement.bindNull(27)
        } else {
            statement.bindString(27, _tmp_4)
        }
        // id is bound a second time for the WHERE clause. In SQL, `id = NULL` is never true, so an
        // entity with a null id updates no row.
        if (entity.id == null) {
            statement.bindNull(28)
        } else {
            statement.bindLong(28, entity.id.toLong())
        }
    }
}
