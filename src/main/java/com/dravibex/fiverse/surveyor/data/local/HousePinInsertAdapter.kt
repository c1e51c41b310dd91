package com.dravibex.fiverse.surveyor.data.local

import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema_Impl
import com.dravibex.fiverse.surveyor.data.local.entities.HousePinEntity
import com.dravibex.fiverse.surveyor.data.local.entities.Remark
import com.dravibex.fiverse.utils.RoomDbDataConvertor
import m2.m_2
import s2.i

/**
 * Binds a HousePinEntity into housePin, replacing any row that conflicts on a key.
 */
internal class HousePinInsertAdapter(
  val __dao: SurveyorLocalServiceDao_Impl,
  __db: AirtelFtthDbSchema_Impl,
) : m_2(__db) {
  public override fun c(): String =
      "INSERT OR REPLACE INTO `housePin` (`id`,`buildingTypeID`,`buildingName`,`noOfBuildings`,`buildingAddress`,`residentialBuildingTypeID`,`floorCount`,`constructionStatusID`,`unitsPerFloor`,`totalUnits`,`housePinID`,`userID`,`orderID`,`latLng`,`isSynced`,`createAtTimeMillis`,`currentTimeMillis`,`surveyTypeId`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indices 1–19 follow the column order in c(). Here surveyTypeId comes after the timestamps and
   * remarks is last, so positions differ from the other adapters.
   */
  public override fun e(statement: i, item: Any) {
    val entity = item as HousePinEntity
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
      // floorCount, unitsPerFloor and totalUnits are written as integers. noOfBuildings goes
      // through the same call as the text fields.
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
    // housePinID has no null branch, so every entity must carry one. It is also the key
    // UpdateHousePinSyncedQuery matches on.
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
    // Stored as 1 or 0.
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
    if (entity.surveyTypeId == null) {
      statement.B(18)
    } else {
      statement.R(18, entity.surveyTypeId.toLong())
    }
    val _tmpremarks: List<Remark> = entity.remarks
    // remarks is a List<Remark> kept as one serialized string. A null result takes the null
    // branch.
    val _tmp_1: String? = RoomDbDataConvertor.serializeList(_tmpremarks)
    if (_tmp_1 == null) {
      statement.B(19)
    } else {
      statement.o(19, _tmp_1)
    }
  }
}
