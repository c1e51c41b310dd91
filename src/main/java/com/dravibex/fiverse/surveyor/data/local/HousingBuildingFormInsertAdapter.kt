/*
 * Turns a HousingBuildingFormEntity into one row of the housingBuildingEntity table for Room's
 * EntityInsertionAdapter. createQuery supplies the SQL with 24 positional placeholders, and bind
 * fills them from the entity's fields in the same column order. The DAO passed as _this is used
 * only for its __roomDbDataConvertor, which turns the two list fields into text before binding.
 * Because the statement is INSERT OR REPLACE, an entity that clashes with an existing row on a
 * unique or primary-key constraint replaces that row instead of failing.
 */
package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress(names = ["NAME_SHADOWING", "LocalVariableName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE"])
internal class HousingBuildingFormInsertAdapter(
  private val _this: SurveyorLocalServiceDao_Impl,
  database: AirtelFtthDbSchema_Impl,
) : EntityInsertionAdapter<HousingBuildingFormEntity>(database) {
  /**
   * The column list and the indexes used in bind must stay in step, because placeholder n receives
   * whatever bind writes at index n. Adding, removing or reordering a column means changing both
   * places, and the number of ? marks must stay equal to the column count, 24 here.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `housingBuildingEntity` (`id`,`buildingTypeID`,`buildingName`,`noOfBuildings`,`buildingAddress`,`imagesPath`,`imagesEntityList`,`floorCount`,`floorWiseFlatCount`,`isCommonBasement`,`isCommercialShopsConnectivity`,`commercialShopCount`,`towerCount`,`buildingID`,`userID`,`orderID`,`latLng`,`surveyTypeId`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`,`source`,`buildingPolygon`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  // Binds each column of the entity in the order of the INSERT statement.
  public override fun bind(statement: SupportSQLiteStatement, entity: HousingBuildingFormEntity) {
    // Every nullable field follows one pattern: null binds SQL NULL, and otherwise the value is
    // bound at its 1-based column position. Index 1 is id.
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, entity.id)
    }
    if (entity.buildingTypeID == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, entity.buildingTypeID)
    }
    if (entity.buildingName == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.buildingName)
    }
    if (entity.noOfBuildings == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.noOfBuildings)
    }
    if (entity.buildingAddress == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.buildingAddress)
    }
    if (entity.imagesPath == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.imagesPath)
    }
    // The image list is always stored as text, because listToJson returns a non-null String.
    // Column 7 never gets NULL from this step.
    val _tmp: String = _this.__roomDbDataConvertor.listToJson(entity.imagesEntityList)
    statement.bindString(7, _tmp)
    if (entity.floorCount == null) {
      statement.bindNull(8)
    } else {
      // Integer fields are widened with toLong() because the statement binds integers only as
      // Long. For example, a floorCount of 5 is stored as 5.
      statement.bindLong(8, entity.floorCount.toLong())
    }
    if (entity.floorWiseFlatCount == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, entity.floorWiseFlatCount.toLong())
    }
    if (entity.isCommonBasement == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, entity.isCommonBasement.toLong())
    }
    if (entity.isCommercialShopsConnectivity == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, entity.isCommercialShopsConnectivity.toLong())
    }
    if (entity.commercialShopCount == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, entity.commercialShopCount.toLong())
    }
    if (entity.towerCount == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, entity.towerCount.toLong())
    }
    // buildingID and userID are bound without a null check, so the entity must always supply them.
    // There is no NULL path into these two columns.
    statement.bindLong(14, entity.buildingID)
    statement.bindLong(15, entity.userID)
    if (entity.orderID == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, entity.orderID)
    }
    if (entity.latLng == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, entity.latLng)
    }
    // surveyTypeId likewise always receives a value, widened from Int.
    statement.bindLong(18, entity.surveyTypeId.toLong())
    // The Boolean is stored as an integer, 1 for true and 0 for false.
    val _tmp_1: Int = if (entity.isSynced) 1 else 0
    statement.bindLong(19, _tmp_1.toLong())
    if (entity.createAtTimeMillis == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, entity.createAtTimeMillis)
    }
    if (entity.currentTimeMillis == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, entity.currentTimeMillis)
    }
    if (entity.source == null) {
      statement.bindNull(22)
    } else {
      statement.bindString(22, entity.source)
    }
    if (entity.buildingPolygon == null) {
      statement.bindNull(23)
    } else {
      statement.bindString(23, entity.buildingPolygon)
    }
    // Unlike the image list, serializeList can return null for remarks, and in that case column 24
    // is NULL rather than text.
    val _tmp_2: String? = _this.__roomDbDataConvertor.serializeList(entity.remarks)
    if (_tmp_2 == null) {
      statement.bindNull(24)
    } else {
      statement.bindString(24, _tmp_2)
    }
  }
}
