/*
 * Maps a ResidentialBuildingFormEntity onto a 26-column INSERT OR REPLACE for the
 * residentialBuildingEntity table. Room's EntityInsertionAdapter calls createQuery once to compile
 * the statement, then calls bind for each entity before executing it. Nullable fields become SQL
 * NULL. Booleans become 1 or 0, and list fields are turned into strings by the DAO's
 * __roomDbDataConvertor. The dao reference is kept only to reach that converter.
 */
package com.dravibex.fiverse.surveyor.data.local

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.ResidentialBuildingFormEntity

internal class ResidentialBuildingEntityInsertAdapter(

    private var dao: SurveyorLocalServiceDao_Impl,

    database: AirtelFtthDbSchema_Impl
) : EntityInsertionAdapter<ResidentialBuildingFormEntity>(database) {
    /**
     * OR REPLACE means a row that hits a uniqueness conflict replaces the existing row instead of
     * failing. The column list order defines bind positions 1 to 26, so adding a column means
     * editing both this list and bind.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `residentialBuildingEntity` (`id`,`buildingTypeID`,`buildingName`,`noOfBuildings`,`buildingAddress`,`residentialBuildingTypeID`,`imagesPath`,`imagesEntityList`,`floorCount`,`constructionStatusID`,`unitsPerFloor`,`unitTypeID`,`isCommonAreaConnectivity`,`isCommercialShopsConnectivity`,`commercialShopCount`,`buildingID`,`userID`,`orderID`,`latLng`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`,`surveyTypeId`,`source`,`buildingPolygon`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Each field goes to the position of its column in createQuery. Nullable numeric IDs are
     * widened to Long, for example a buildingTypeID of 4 binds as 4L.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: ResidentialBuildingFormEntity) {
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id!!.toLong())
        }
        if (entity.buildingTypeID == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, entity.buildingTypeID!!.toLong())
        }
        if (entity.buildingName == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.buildingName!!)
        }
        if (entity.noOfBuildings == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.noOfBuildings!!)
        }
        if (entity.buildingAddress == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.buildingAddress!!)
        }
        if (entity.residentialBuildingTypeID == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, entity.residentialBuildingTypeID!!.toLong())
        }
        if (entity.imagesPath == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.imagesPath!!)
        }
        // Unlike most fields, imagesEntityList has no null branch: it is always bound as the
        // string that listToJson returns.
        val tmp = entity.imagesEntityList
        statement.bindString(8,
            dao.__roomDbDataConvertor.listToJson(tmp)
        )
        if (entity.floorCount == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, entity.floorCount!!.toLong())
        }
        if (entity.constructionStatusID == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, entity.constructionStatusID!!.toLong())
        }
        if (entity.unitsPerFloor == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, entity.unitsPerFloor!!.toLong())
        }
        if (entity.unitTypeID == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, entity.unitTypeID!!.toLong())
        }
        // Nullable booleans are stored as 1/0, or NULL when unset
        val tmp_1 = entity.isCommonAreaConnectivity
        val _tmp: Int? = if (tmp_1 == null) null else if (tmp_1) 1 else 0
        if (_tmp == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmp.toLong())
        }
        val tmp_2 = entity.isCommercialShopsConnectivity
        val _tmp_1: Int? = if (tmp_2 == null) null else if (tmp_2) 1 else 0
        if (_tmp_1 == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmp_1.toLong())
        }
        if (entity.commercialShopCount == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, entity.commercialShopCount!!.toLong())
        }
        // buildingID, userID and orderID are non-null on the entity, so they are bound directly
        // and are never NULL.
        statement.bindLong(16, entity.buildingID.toLong())
        statement.bindLong(17, entity.userID.toLong())
        statement.bindLong(18, entity.orderID.toLong())
        if (entity.latLng == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, entity.latLng!!)
        }
        // isSynced is a non-null Boolean, so it is always 1 or 0 and never NULL, unlike the
        // nullable flags in columns 13 and 14.
        val tmp_3 = if (entity.isSynced) 1 else 0
        statement.bindLong(20, tmp_3.toLong())
        // Both timestamps are bound as raw Long millisecond values with no conversion.
        if (entity.createAtTimeMillis == null) {
            statement.bindNull(21)
        } else {
            statement.bindLong(21, entity.createAtTimeMillis!!)
        }
        if (entity.currentTimeMillis == null) {
            statement.bindNull(22)
        } else {
            statement.bindLong(22, entity.currentTimeMillis!!)
        }
        if (entity.surveyTypeId == null) {
            statement.bindNull(23)
        } else {
            statement.bindLong(23, entity.surveyTypeId!!.toLong())
        }
        if (entity.source == null) {
            statement.bindNull(24)
        } else {
            statement.bindString(24, entity.source!!)
        }
        if (entity.buildingPolygon == null) {
            statement.bindNull(25)
        } else {
            statement.bindString(25, entity.buildingPolygon!!)
        }
        // remarks goes through serializeList, whose nullable result decides the branch: a null
        // result stores NULL, and anything else stores the returned string.
        val tmp_5 = entity.remarks
        val _tmp_2: String? =
            dao.__roomDbDataConvertor.serializeList(tmp_5)
        if (_tmp_2 == null) {
            statement.bindNull(26)
        } else {
            statement.bindString(26, _tmp_2)
        }
    }
}
