/*
 * Writes an edited ResidentialBuildingFormEntity back over its existing row in
 * residentialBuildingEntity. createQuery supplies a single UPDATE with 27 placeholders, and bind
 * fills them from one entity. The Room base class compiles the SQL and, whenever an update is
 * requested, calls bind and then executes the statement, so the placeholder numbers used in bind
 * must stay in step with the column list in the SQL. Two list fields, imagesEntityList and
 * remarks, are turned into text through the DAO's RoomDbDataConvertor before binding.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The database goes to the base class, which owns the compiled statement; dao is kept only so that
 * bind can reach its converter.
 */
class ResidentialBuildingFormUpdateAdapter(
    val dao: SurveyorLocalServiceDao_Impl,
    database: AirtelFtthDbSchema_Impl
) : EntityDeletionOrUpdateAdapter<ResidentialBuildingFormEntity>(database) {
    /**
     * UPDATE OR ABORT makes SQLite stop this statement and undo its own changes on a constraint
     * violation, surfacing an error. The 26 SET placeholders are numbered 1 to 26 in the order
     * listed, and the WHERE placeholder is number 27.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `residentialBuildingEntity` SET `id` = ?,`buildingTypeID` = ?,`buildingName` = ?,`noOfBuildings` = ?,`buildingAddress` = ?,`residentialBuildingTypeID` = ?,`imagesPath` = ?,`imagesEntityList` = ?,`floorCount` = ?,`constructionStatusID` = ?,`unitsPerFloor` = ?,`unitTypeID` = ?,`isCommonAreaConnectivity` = ?,`isCommercialShopsConnectivity` = ?,`commercialShopCount` = ?,`buildingID` = ?,`userID` = ?,`orderID` = ?,`latLng` = ?,`isSynced` = ?,`createAtTimeMillis` = ?,`currentTimeMillis` = ?,`surveyTypeId` = ?,`source` = ?,`buildingPolygon` = ?,`remarks` = ? WHERE `id` = ?"

    /**
     * Each nullable field binds NULL when absent; integers go through bindLong and text through
     * bindString.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: ResidentialBuildingFormEntity) {
        // id is read once because it is bound twice: at position 1 to set the column and at
        // position 27 to choose the row. Because both positions get the same value, a row's id is
        // never changed. If id is null, WHERE `id` = NULL matches no row, so nothing is updated.
        val _id: Int? = entity.id
        if (_id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _id.toLong())
        }
        val _tmpBuildingTypeID: Long? = entity.buildingTypeID
        if (_tmpBuildingTypeID == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, _tmpBuildingTypeID.toLong())
        }
        val _tmpBuildingName: String? = entity.buildingName
        if (_tmpBuildingName == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpBuildingName)
        }
        val _tmpNoOfBuildings: String? = entity.noOfBuildings
        if (_tmpNoOfBuildings == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpNoOfBuildings)
        }
        val _tmpBuildingAddress: String? = entity.buildingAddress
        if (_tmpBuildingAddress == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpBuildingAddress)
        }
        val _tmpResidentialBuildingTypeID: Long? = entity.residentialBuildingTypeID
        if (_tmpResidentialBuildingTypeID == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpResidentialBuildingTypeID.toLong())
        }
        val _tmpImagesPath: String? = entity.imagesPath
        if (_tmpImagesPath == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmpImagesPath)
        }
        // listToJson returns a non-null String, so imagesEntityList is always bound as text, never
        // as NULL.
        val _tmp: String = dao.roomDbDataConvertor.listToJson(entity.imagesEntityList)
        statement.bindString(8, _tmp)
        val _tmpFloorCount: Int? = entity.floorCount
        if (_tmpFloorCount == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpFloorCount.toLong())
        }
        val _tmpConstructionStatusID: Long? = entity.constructionStatusID
        if (_tmpConstructionStatusID == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmpConstructionStatusID.toLong())
        }
        val _tmpUnitsPerFloor: Int? = entity.unitsPerFloor
        if (_tmpUnitsPerFloor == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmpUnitsPerFloor.toLong())
        }
        val _tmpUnitTypeID: Long? = entity.unitTypeID
        if (_tmpUnitTypeID == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmpUnitTypeID.toLong())
        }
        // A nullable Boolean maps to three states: null binds NULL, true binds 1 and false binds
        // 0.
        val _tmp_1: Boolean? = entity.isCommonAreaConnectivity
        val _tmp_2: Int?
        _tmp_2 = if (_tmp_1 == null) null else if (_tmp_1) 1 else 0
        if (_tmp_2 == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmp_2.toLong())
        }
        // isCommercialShopsConnectivity uses the same three-way mapping at position 14.
        val _tmp_3: Boolean? = entity.isCommercialShopsConnectivity
        val _tmp_4: Int?
        _tmp_4 = if (_tmp_3 == null) null else if (_tmp_3) 1 else 0
        if (_tmp_4 == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmp_4.toLong())
        }
        val _tmpCommercialShopCount: Int? = entity.commercialShopCount
        if (_tmpCommercialShopCount == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, _tmpCommercialShopCount.toLong())
        }
        // buildingID, userID and orderID have no NULL branch, so they are always bound as numbers
        // at positions 16 to 18.
        statement.bindLong(16, entity.buildingID.toLong())
        statement.bindLong(17, entity.userID.toLong())
        statement.bindLong(18, entity.orderID.toLong())
        val _tmpLatLng: String? = entity.latLng
        if (_tmpLatLng == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, _tmpLatLng)
        }
        // isSynced is non-null, so only 1 or 0 is ever written, for example true binds 1.
        val _tmp_5: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(20, _tmp_5.toLong())
        val _tmpCreateAtTimeMillis: Long? = entity.createAtTimeMillis
        if (_tmpCreateAtTimeMillis == null) {
            statement.bindNull(21)
        } else {
            statement.bindLong(21, _tmpCreateAtTimeMillis)
        }
        val _tmpCurrentTimeMillis: Long? = entity.currentTimeMillis
        if (_tmpCurrentTimeMillis == null) {
            statement.bindNull(22)
        } else {
            statement.bindLong(22, _tmpCurrentTimeMillis)
        }
        val _tmpSurveyTypeId: Int? = entity.surveyTypeId
        if (_tmpSurveyTypeId == null) {
            statement.bindNull(23)
        } else {
            statement.bindLong(23, _tmpSurveyTypeId.toLong())
        }
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
            statement.bindNull(24)
        } else {
            statement.bindString(24, _tmpSource)
        }
        val _tmpBuildingPolygon: String? = entity.buildingPolygon
        if (_tmpBuildingPolygon == null) {
            statement.bindNull(25)
        } else {
            statement.bindString(25, _tmpBuildingPolygon)
        }
        // serializeList can return null, and in that case position 26 binds NULL instead of any
        // text.
        val _tmp_6: String? = dao.roomDbDataConvertor.serializeList(entity.remarks)
        if (_tmp_6 == null) {
            statement.bindNull(26)
        } else {
            statement.bindString(26, _tmp_6)
        }
        // This is the WHERE placeholder; it reuses the id read at the start, so the row that is
        // looked up is the entity's own row.
        if (_id == null) {
            statement.bindNull(27)
        } else {
            statement.bindLong(27, _id.toLong())
        }
    }
}
