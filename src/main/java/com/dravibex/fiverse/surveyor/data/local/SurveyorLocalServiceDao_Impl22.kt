package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.HousingBuildingFormEntity
import m2.m_2
import s2.i

/**
 * Insert adapter for HousingBuildingFormEntity: c() supplies the SQL and e() binds one entity into
 * it.
 */
@Suppress(names = ["NAME_SHADOWING", "LocalVariableName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE"])
internal class SurveyorLocalServiceDao_Impl22(
  private val _this: SurveyorLocalServiceDao_Impl,
  database: AirtelFtthDbSchema_Impl,
) : m_2<HousingBuildingFormEntity>(database) {
  /**
   * INSERT OR REPLACE replaces an existing row on a key conflict instead of failing. There are 24
   * columns and 24 placeholders, and they must keep the same order as the indices in e().
   */
  public override fun c(): String =
      "INSERT OR REPLACE INTO `housingBuildingEntity` (`id`,`buildingTypeID`,`buildingName`,`noOfBuildings`,`buildingAddress`,`imagesPath`,`imagesEntityList`,`floorCount`,`floorWiseFlatCount`,`isCommonBasement`,`isCommercialShopsConnectivity`,`commercialShopCount`,`towerCount`,`buildingID`,`userID`,`orderID`,`latLng`,`surveyTypeId`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`,`source`,`buildingPolygon`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  // Binds each column of the entity in the order of the INSERT statement.
  public override fun e(statement: i, entity: HousingBuildingFormEntity) {
    if (entity.id == null) {
      statement.B(1)
    } else {
      statement.R(1, entity.id)
    }
    if (entity.buildingTypeID == null) {
      statement.B(2)
    } else {
      statement.R(2, entity.buildingTypeID)
    }
    if (entity.buildingName == null) {
      statement.B(3)
    } else {
      statement.o(3, entity.buildingName)
    }
    if (entity.noOfBuildings == null) {
      statement.B(4)
    } else {
      statement.o(4, entity.noOfBuildings)
    }
    if (entity.buildingAddress == null) {
      statement.B(5)
    } else {
      statement.o(5, entity.buildingAddress)
    }
    if (entity.imagesPath == null) {
      statement.B(6)
    } else {
      statement.o(6, entity.imagesPath)
    }
    // imagesEntityList always goes through listToJson and is bound as text with no null branch,
    // since the result is a non-null String.
    val _tmp: String = _this.__roomDbDataConvertor.listToJson(entity.imagesEntityList)
    statement.o(7, _tmp)
    if (entity.floorCount == null) {
      statement.B(8)
    } else {
      statement.R(8, entity.floorCount.toLong())
    }
    if (entity.floorWiseFlatCount == null) {
      statement.B(9)
    } else {
      statement.R(9, entity.floorWiseFlatCount.toLong())
    }
    if (entity.isCommonBasement == null) {
      statement.B(10)
    } else {
      statement.R(10, entity.isCommonBasement.toLong())
    }
    if (entity.isCommercialShopsConnectivity == null) {
      statement.B(11)
    } else {
      statement.R(11, entity.isCommercialShopsConnectivity.toLong())
    }
    if (entity.commercialShopCount == null) {
      statement.B(12)
    } else {
      statement.R(12, entity.commercialShopCount.toLong())
    }
    if (entity.towerCount == null) {
      statement.B(13)
    } else {
      statement.R(13, entity.towerCount.toLong())
    }
    // buildingID, userID and surveyTypeId (columns 14, 15, 18) are bound without a null check; the
    // other numeric columns may be null.
    statement.R(14, entity.buildingID.toLong())
    statement.R(15, entity.userID.toLong())
    if (entity.orderID == null) {
      statement.B(16)
    } else {
      statement.o(16, entity.orderID)
    }
    if (entity.latLng == null) {
      statement.B(17)
    } else {
      statement.o(17, entity.latLng)
    }
    statement.R(18, entity.surveyTypeId.toLong())
    // isSynced is stored as 1 for true and 0 for false.
    val _tmp_1: Int = if (entity.isSynced) 1 else 0
    statement.R(19, _tmp_1.toLong())
    if (entity.createAtTimeMillis == null) {
      statement.B(20)
    } else {
      statement.R(20, entity.createAtTimeMillis)
    }
    if (entity.currentTimeMillis == null) {
      statement.B(21)
    } else {
      statement.R(21, entity.currentTimeMillis)
    }
    if (entity.source == null) {
      statement.B(22)
    } else {
      statement.o(22, entity.source)
    }
    if (entity.buildingPolygon == null) {
      statement.B(23)
    } else {
      statement.o(23, entity.buildingPolygon)
    }
    // remarks is serialized first; a null result sends column 24 down the same branch as the other
    // nullable columns.
    val _tmp_2: String? = _this.__roomDbDataConvertor.serializeList(entity.remarks)
    if (_tmp_2 == null) {
      statement.B(24)
    } else {
      statement.o(24, _tmp_2)
    }
  }
}
