package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.CommercialBuildingFormEntity
import m2.m_2
import s2.i

/**
 * Writes one CommercialBuildingFormEntity as a row of `commercialBuildingEntity`, binding the 27
 * columns in the order they are listed in c().
 */
class InsertCommercialBuildingFormEntity(
    private val dao: SurveyorLocalServiceDao_Impl,
    __db: AirtelFtthDbSchema_Impl
) : m_2<CommercialBuildingFormEntity>(__db) {
  /**
   * INSERT OR REPLACE deletes a row that clashes on a key or unique column and inserts this one,
   * so saving again overwrites instead of failing. The column list and the bind indexes in e()
   * must stay in the same order, with 27 names and 27 placeholders.
   */
  public override fun c(): String =
      "INSERT OR REPLACE INTO `commercialBuildingEntity` (`id`,`buildingTypeID`,`imagesPath`,`imagesEntityList`,`buildingName`,`noOfBuildings`,`buildingAddress`,`placeTypeID`,`placeType`,`nameTypeID`,`otherNameType`,`floorCount`,`shopCount`,`homePassCount`,`totalUnit`,`commonArea`,`buildingID`,`userID`,`orderID`,`latLng`,`isSynced`,`surveyTypeId`,`createAtTimeMillis`,`currentTimeMillis`,`source`,`buildingPolygon`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  // Binds each column in order: B binds null, R an integer value, o a text value.
  public override fun e(statement: i, entity: CommercialBuildingFormEntity) {
    if (entity.id == null) {
      statement.B(1)
    } else {
      statement.R(1, entity.id.toLong())
    }
    if (entity.buildingTypeID == null) {
      statement.B(2)
    } else {
      statement.R(2, entity.buildingTypeID.toLong())
    }
    if (entity.imagesPath == null) {
      statement.B(3)
    } else {
      statement.o(3, entity.imagesPath)
    }
    // Column 4 is always bound as text and never as NULL, so whatever listToJson returns for an
    // empty list is what gets stored.
    val _tmp: String = dao.converter.listToJson(entity.imagesEntityList)
    statement.o(4, _tmp)
    if (entity.buildingName == null) {
      statement.B(5)
    } else {
      statement.o(5, entity.buildingName)
    }
    if (entity.noOfBuildings == null) {
      statement.B(6)
    } else {
      statement.o(6, entity.noOfBuildings)
    }
    if (entity.buildingAddress == null) {
      statement.B(7)
    } else {
      statement.o(7, entity.buildingAddress)
    }
    if (entity.placeTypeID == null) {
      statement.B(8)
    } else {
      statement.o(8, entity.placeTypeID)
    }
    if (entity.placeType == null) {
      statement.B(9)
    } else {
      statement.o(9, entity.placeType)
    }
    if (entity.nameTypeID == null) {
      statement.B(10)
    } else {
      statement.o(10, entity.nameTypeID)
    }
    if (entity.otherNameType == null) {
      statement.B(11)
    } else {
      statement.o(11, entity.otherNameType)
    }
    if (entity.floorCount == null) {
      statement.B(12)
    } else {
      statement.R(12, entity.floorCount.toLong())
    }
    if (entity.shopCount == null) {
      statement.B(13)
    } else {
      statement.R(13, entity.shopCount.toLong())
    }
    if (entity.homePassCount == null) {
      statement.B(14)
    } else {
      statement.R(14, entity.homePassCount.toLong())
    }
    if (entity.totalUnit == null) {
      statement.B(15)
    } else {
      statement.R(15, entity.totalUnit.toLong())
    }
    // A three-state value: true is stored as 1, false as 0, and null stays NULL.
    val _tmp_1: Int? = entity.commonArea?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.B(16)
    } else {
      statement.R(16, _tmp_1.toLong())
    }
    if (entity.buildingID == null) {
      statement.B(17)
    } else {
      statement.R(17, entity.buildingID.toLong())
    }
    if (entity.userID == null) {
      statement.B(18)
    } else {
      statement.R(18, entity.userID.toLong())
    }
    if (entity.orderID == null) {
      statement.B(19)
    } else {
      statement.R(19, entity.orderID.toLong())
    }
    if (entity.latLng == null) {
      statement.B(20)
    } else {
      statement.o(20, entity.latLng)
    }
    // isSynced is non-null, so the column only ever holds 0 or 1.
    val _tmp_2: Int = if (entity.isSynced) 1 else 0
    statement.R(21, _tmp_2.toLong())
    // surveyTypeId is bound without a null check, unlike most other columns.
    statement.R(22, entity.surveyTypeId.toLong())
    if (entity.createAtTimeMillis == null) {
      statement.B(23)
    } else {
      statement.R(23, entity.createAtTimeMillis)
    }
    if (entity.currentTimeMillis == null) {
      statement.B(24)
    } else {
      statement.R(24, entity.currentTimeMillis)
    }
    if (entity.source == null) {
      statement.B(25)
    } else {
      statement.o(25, entity.source)
    }
    if (entity.buildingPolygon == null) {
      statement.B(26)
    } else {
      statement.o(26, entity.buildingPolygon)
    }
    // remarks goes through serializeList, and a null result is stored as NULL rather than as text.
    val _tmp_3: String? = dao.converter.serializeList(entity.remarks)
    if (_tmp_3 == null) {
      statement.B(27)
    } else {
      statement.o(27, _tmp_3)
    }
  }
}
