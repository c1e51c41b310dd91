package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity
import m2.l_2
import s2.i

/**
 * Rewrites an existing `housePin` row from a HousePinEntity, matching the row by id.
 */
class UpdateHousePinEntity(
    private val dao: SurveyorLocalServiceDao_Impl,
    __db: AirtelFtthDbSchema_Impl
) : l_2<HousePinEntity>(__db) {
  /**
   * There are 20 placeholders: 19 for SET, then the id once more for WHERE. OR ABORT stops this
   * statement on a constraint violation and undoes its own changes. Setting `id` to the same id it
   * is matched by leaves the key unchanged.
   */
  public override fun c(): String =
      "UPDATE OR ABORT `housePin` SET `id` = ?,`buildingTypeID` = ?,`buildingName` = ?,`noOfBuildings` = ?,`buildingAddress` = ?,`residentialBuildingTypeID` = ?,`floorCount` = ?,`constructionStatusID` = ?,`unitsPerFloor` = ?,`totalUnits` = ?,`housePinID` = ?,`userID` = ?,`orderID` = ?,`latLng` = ?,`isSynced` = ?,`createAtTimeMillis` = ?,`currentTimeMillis` = ?,`surveyTypeId` = ?,`remarks` = ? WHERE `id` = ?"

  // Binds the SET columns in order, then the id again for the WHERE clause.
  public override fun e(statement: i, entity: HousePinEntity) {
    if (entity.id == null) {
      statement.B(1)
    } else {
      statement.R(1, entity.id.toLong())
    }
    if (entity.buildingTypeID == null) {
      statement.B(2)
    } else {
      statement.o(2, entity.buildingTypeID)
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
    if (entity.residentialBuildingTypeID == null) {
      statement.B(6)
    } else {
      statement.o(6, entity.residentialBuildingTypeID)
    }
    if (entity.floorCount == null) {
      statement.B(7)
    } else {
      statement.R(7, entity.floorCount.toLong())
    }
    if (entity.constructionStatusID == null) {
      statement.B(8)
    } else {
      statement.o(8, entity.constructionStatusID)
    }
    if (entity.unitsPerFloor == null) {
      statement.B(9)
    } else {
      statement.R(9, entity.unitsPerFloor.toLong())
    }
    if (entity.totalUnits == null) {
      statement.B(10)
    } else {
      statement.R(10, entity.totalUnits.toLong())
    }
    // housePinID is bound without a null check, so it is never written as NULL.
    statement.R(11, entity.housePinID)
    if (entity.userID == null) {
      statement.B(12)
    } else {
      statement.o(12, entity.userID)
    }
    if (entity.orderID == null) {
      statement.B(13)
    } else {
      statement.o(13, entity.orderID)
    }
    if (entity.latLng == null) {
      statement.B(14)
    } else {
      statement.o(14, entity.latLng)
    }
    val _tmp: Int = if (entity.isSynced) 1 else 0
    statement.R(15, _tmp.toLong())
    if (entity.createAtTimeMillis == null) {
      statement.B(16)
    } else {
      statement.R(16, entity.createAtTimeMillis)
    }
    if (entity.currentTimeMillis == null) {
      statement.B(17)
    } else {
      statement.R(17, entity.currentTimeMillis)
    }
    // surveyTypeId is nullable here, while the commercial building insert binds it
    // unconditionally.
    if (entity.surveyTypeId == null) {
      statement.B(18)
    } else {
      statement.R(18, entity.surveyTypeId.toLong())
    }
    val _tmp_1: String? = dao.converter.serializeList(entity.remarks)
    if (_tmp_1 == null) {
      statement.B(19)
    } else {
      statement.o(19, _tmp_1)
    }
    // In SQL, `id = NULL` is never true, so an entity with a null id updates no row.
    if (entity.id == null) {
      statement.B(20)
    } else {
      statement.R(20, entity.id.toLong())
    }
  }
}
